package com.dalneria.logging.domain.usecases;

import ad.a_2;

import com.dalneria.logging.domain.contracts.LoggerRepository;

public final class GetLogsFileToShareUseCase_Factory implements a_2<GetLogsFileToShareUseCase> {
  private final a_2<LoggerRepository> loggerRepositoryProvider;

  public GetLogsFileToShareUseCase_Factory(a_2<LoggerRepository> loggerRepositoryProvider) {
    this.loggerRepositoryProvider = loggerRepositoryProvider;
  }

  @Override
  public GetLogsFileToShareUseCase get() {
    // Every call returns a new use case. Whether two instances use the same repository depends
    // only on the repository source.
    return newInstance(loggerRepositoryProvider.get());
  }

  public static GetLogsFileToShareUseCase_Factory create(
      a_2<LoggerRepository> loggerRepositoryProvider) {
    return new GetLogsFileToShareUseCase_Factory(loggerRepositoryProvider);
  }

  public static GetLogsFileToShareUseCase newInstance(LoggerRepository loggerRepository) {
    return new GetLogsFileToShareUseCase(loggerRepository);
  }
}
