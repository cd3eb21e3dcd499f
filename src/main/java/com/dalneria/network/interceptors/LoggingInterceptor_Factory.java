/*
 * Supplies LoggingInterceptor objects, passing each one the Logger its provider returns when get
 * is called.
 */
package com.dalneria.network.interceptors;

import javax.inject.Provider;

import com.dalneria.logging.domain.Logger;

public final class LoggingInterceptor_Factory implements Provider {
    private final Provider<Logger> loggerProvider;

    public LoggingInterceptor_Factory(Provider<Logger> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    @Override
    public LoggingInterceptor get() {
        // The provider is consulted on each call rather than once at construction.
        return newInstance(this.loggerProvider.get());
    }

    public static LoggingInterceptor_Factory create(Provider<Logger> loggerProvider) {
        return new LoggingInterceptor_Factory(loggerProvider);
    }

    /**
     * Builds the interceptor from an existing Logger without involving the provider.
     */
    public static LoggingInterceptor newInstance(Logger logger) {
        return new LoggingInterceptor(logger);
    }
}
