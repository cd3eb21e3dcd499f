/*
 * Supplies ConnectionChecker objects built from the Android Application returned by its provider,
 * which is read each time get runs.
 */
package com.dalneria.network.connection;

import javax.inject.Provider;

import android.app.Application;

public final class ConnectionChecker_Factory implements Provider {
    private final Provider<Application> applicationProvider;

    public ConnectionChecker_Factory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ConnectionChecker get() {
        // The Application is fetched at get time, not when this factory is created.
        return newInstance(this.applicationProvider.get());
    }

    public static ConnectionChecker_Factory create(Provider<Application> applicationProvider) {
        return new ConnectionChecker_Factory(applicationProvider);
    }

    /**
     * Direct construction path for callers that already hold the Application.
     */
    public static ConnectionChecker newInstance(Application application) {
        return new ConnectionChecker(application);
    }
}
