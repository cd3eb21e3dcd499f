package com.dalneria.logging.domain.usecases;

import ad.a_2;

import com.dalneria.logging.domain.contracts.LoggerRepository;

public final class GetLogsToShowUseCase_Factory implements a_2<GetLogsToShowUseCase> {
  private final a_2<LoggerRepository> loggerRepositoryProvider;

  public GetLogsToShowUseCase_Factory(a_2<LoggerRepository> loggerRepositoryProvider) {
    this.loggerRepositoryProvider = loggerRepositoryProvider;
  }

  @Override
  public GetLogsToShowUseCase get() {
    // Every call returns a new use case. The repository source decides whether separate instances
    // end up sharing one repository.
    return newInstance(loggerRepositoryProvider.get());
  }

  public static GetLogsToShowUseCase_Factory create(
      a_2<LoggerRepository> loggerRepositoryProvider) {
    return new GetLogsToShowUseCase_Factory(loggerRepositoryProvider);
  }

  public static GetLogsToShowUseCase newInstance(LoggerRepository loggerRepository) {
    return new GetLogsToShowUseCase(loggerRepository);
  }
}
