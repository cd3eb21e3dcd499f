/*
 * Supplies ConnectionInterceptor objects, each built around the ConnectionChecker that its
 * provider returns when get runs.
 */
package com.dalneria.network.connection;

import javax.inject.Provider;

public final class ConnectionInterceptor_Factory implements Provider {
    private final Provider<ConnectionChecker> connectionCheckerProvider;

    public ConnectionInterceptor_Factory(Provider<ConnectionChecker> connectionCheckerProvider) {
        this.connectionCheckerProvider = connectionCheckerProvider;
    }

    @Override
    public ConnectionInterceptor get() {
        // Reading the checker provider here, not in the constructor, means creating this factory
        // never calls the checker provider; every get call asks it again.
        return newInstance(this.connectionCheckerProvider.get());
    }

    public static ConnectionInterceptor_Factory create(Provider<ConnectionChecker> connectionCheckerProvider) {
        return new ConnectionInterceptor_Factory(connectionCheckerProvider);
    }

    public static ConnectionInterceptor newInstance(ConnectionChecker connectionChecker) {
        return new ConnectionInterceptor(connectionChecker);
    }
}
