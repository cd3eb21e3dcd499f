package com.dalneria.logging.domain;

import ad.a_2;

import com.dalneria.logging.domain.contracts.LoggerRepository;

public final class LoggerImpl_Factory implements a_2<LoggerImpl> {
  private final a_2<LoggerRepository> loggerRepositoryProvider;

  public LoggerImpl_Factory(a_2<LoggerRepository> loggerRepositoryProvider) {
    this.loggerRepositoryProvider = loggerRepositoryProvider;
  }

  @Override
  public LoggerImpl get() {
    // The repository is read again and a new LoggerImpl is built on every call. Whether loggers
    // share one repository depends on that source.
    return newInstance(loggerRepositoryProvider.get());
  }

  public static LoggerImpl_Factory create(a_2<LoggerRepository> loggerRepositoryProvider) {
    return new LoggerImpl_Factory(loggerRepositoryProvider);
  }

  public static LoggerImpl newInstance(LoggerRepository loggerRepository) {
    return new LoggerImpl(loggerRepository);
  }
}
