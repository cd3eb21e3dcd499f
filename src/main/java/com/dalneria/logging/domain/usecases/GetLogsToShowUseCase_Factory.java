/*
 * Supplies GetLogsToShowUseCase instances backed by a LoggerRepository. create or the constructor
 * stores the repository provider, and get resolves it on every call and forwards it to
 * newInstance, which calls the use case constructor.
 */
package com.dalneria.logging.domain.usecases;

import javax.inject.Provider;

import com.dalneria.logging.domain.contracts.LoggerRepository;

public final class GetLogsToShowUseCase_Factory implements Provider<GetLogsToShowUseCase> {
  private final Provider<LoggerRepository> loggerRepositoryProvider;

  public GetLogsToShowUseCase_Factory(Provider<LoggerRepository> loggerRepositoryProvider) {
    this.loggerRepositoryProvider = loggerRepositoryProvider;
  }

  @Override
  public GetLogsToShowUseCase get() {
    // Each call builds a new use case from a freshly resolved repository; nothing is cached here.
    return newInstance(loggerRepositoryProvider.get());
  }

  public static GetLogsToShowUseCase_Factory create(
      Provider<LoggerRepository> loggerRepositoryProvider) {
    return new GetLogsToShowUseCase_Factory(loggerRepositoryProvider);
  }

  public static GetLogsToShowUseCase newInstance(LoggerRepository loggerRepository) {
    return new GetLogsToShowUseCase(loggerRepository);
  }
}
