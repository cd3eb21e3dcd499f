package com.dalneria.network.connection;

import ad.a_2;

import android.app.Application;

public final class ConnectionChecker_Factory implements a_2 {
    private final a_2<Application> applicationProvider;

    public ConnectionChecker_Factory(a_2<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    /**
     * Every call asks the provider for the Application and always constructs a fresh
     * ConnectionChecker around it.
     */
    @Override // ad.a_2
    public ConnectionChecker get() {
        return newInstance(this.applicationProvider.get());
    }

    public static ConnectionChecker_Factory create(a_2<Application> applicationProvider) {
        return new ConnectionChecker_Factory(applicationProvider);
    }

    public static ConnectionChecker newInstance(Application application) {
        return new ConnectionChecker(application);
    }
}
