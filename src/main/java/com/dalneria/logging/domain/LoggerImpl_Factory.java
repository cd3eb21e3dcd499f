/*
 * Supplies LoggerImpl instances: a LoggerRepository provider is stored at construction, and each
 * get call resolves it and passes the repository to newInstance, which calls the LoggerImpl
 * constructor.
 */
package com.dalneria.logging.domain;

import javax.inject.Provider;

import com.dalneria.logging.domain.contracts.LoggerRepository;

public final class LoggerImpl_Factory implements Provider<LoggerImpl> {
  private final Provider<LoggerRepository> loggerRepositoryProvider;

  public LoggerImpl_Factory(Provider<LoggerRepository> loggerRepositoryProvider) {
    this.loggerRepositoryProvider = loggerRepositoryProvider;
  }

  @Override
  public LoggerImpl get() {
    // Keeps no instance, so each call yields a new LoggerImpl.
    return newInstance(loggerRepositoryProvider.get());
  }

  public static LoggerImpl_Factory create(Provider<LoggerRepository> loggerRepositoryProvider) {
    return new LoggerImpl_Factory(loggerRepositoryProvider);
  }

  public static LoggerImpl newInstance(LoggerRepository loggerRepository) {
    return new LoggerImpl(loggerRepository);
  }
}
