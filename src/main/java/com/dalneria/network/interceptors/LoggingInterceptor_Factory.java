package com.dalneria.network.interceptors;

import ad.a_2;

import com.dalneria.logging.domain.Logger;

public final class LoggingInterceptor_Factory implements a_2 {
    private final a_2<Logger> loggerProvider;

    public LoggingInterceptor_Factory(a_2<Logger> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    /**
     * A new LoggingInterceptor is created on every call, wrapping whatever Logger the provider
     * returns.
     */
    @Override // ad.a_2
    public LoggingInterceptor get() {
        return newInstance(this.loggerProvider.get());
    }

    public static LoggingInterceptor_Factory create(a_2<Logger> loggerProvider) {
        return new LoggingInterceptor_Factory(loggerProvider);
    }

    public static LoggingInterceptor newInstance(Logger logger) {
        return new LoggingInterceptor(logger);
    }
}
