package com.dalneria.network.connection;

import ad.a_2;

public final class ConnectionInterceptor_Factory implements a_2 {
    private final a_2<ConnectionChecker> connectionCheckerProvider;

    public ConnectionInterceptor_Factory(a_2<ConnectionChecker> connectionCheckerProvider) {
        this.connectionCheckerProvider = connectionCheckerProvider;
    }

    /**
     * Builds a new interceptor on each call. Whether interceptors share one checker is decided by
     * that provider, not here.
     */
    @Override // ad.a_2
    public ConnectionInterceptor get() {
        return newInstance(this.connectionCheckerProvider.get());
    }

    public static ConnectionInterceptor_Factory create(a_2<ConnectionChecker> connectionCheckerProvider) {
        return new ConnectionInterceptor_Factory(connectionCheckerProvider);
    }

    public static ConnectionInterceptor newInstance(ConnectionChecker connectionChecker) {
        return new ConnectionInterceptor(connectionChecker);
    }
}
