package com.dalneria.logging.domain.usecases;

import ad.a_2;

import com.dalneria.logging.domain.contracts.LoggerRepository;

public final class GetExcludedLogTagsUseCase_Factory implements a_2<GetExcludedLogTagsUseCase> {
  private final a_2<LoggerRepository> loggerRepositoryProvider;

  public GetExcludedLogTagsUseCase_Factory(a_2<LoggerRepository> loggerRepositoryProvider) {
    this.loggerRepositoryProvider = loggerRepositoryProvider;
  }

  @Override
  public GetExcludedLogTagsUseCase get() {
    // Every call returns a new use case. The repository it wraps is whatever the source returns at
    // that moment, shared or not.
    return newInstance(loggerRepositoryProvider.get());
  }

  public static GetExcludedLogTagsUseCase_Factory create(
      a_2<LoggerRepository> loggerRepositoryProvider) {
    return new GetExcludedLogTagsUseCase_Factory(loggerRepositoryProvider);
  }

  public static GetExcludedLogTagsUseCase newInstance(LoggerRepository loggerRepository) {
    return new GetExcludedLogTagsUseCase(loggerRepository);
  }
}
