/*
 * Supplies GetLogsFileToShareUseCase instances backed by a LoggerRepository. create or the
 * constructor stores the repository provider, and get resolves it on every call and forwards it to
 * newInstance, which calls the use case constructor.
 */
package com.dalneria.logging.domain.usecases;

import javax.inject.Provider;

import com.dalneria.logging.domain.contracts.LoggerRepository;

public final class GetLogsFileToShareUseCase_Factory implements Provider<GetLogsFileToShareUseCase> {
  private final Provider<LoggerRepository> loggerRepositoryProvider;

  public GetLogsFileToShareUseCase_Factory(Provider<LoggerRepository> loggerRepositoryProvider) {
    this.loggerRepositoryProvider = loggerRepositoryProvider;
  }

  @Override
  public GetLogsFileToShareUseCase get() {
    // Each call resolves the provider again and builds a new use case; nothing is cached in this
    // class.
    return newInstance(loggerRepositoryProvider.get());
  }

  public static GetLogsFileToShareUseCase_Factory create(
      Provider<LoggerRepository> loggerRepositoryProvider) {
    return new GetLogsFileToShareUseCase_Factory(loggerRepositoryProvider);
  }

  public static GetLogsFileToShareUseCase newInstance(LoggerRepository loggerRepository) {
    return new GetLogsFileToShareUseCase(loggerRepository);
  }
}
