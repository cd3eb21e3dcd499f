package com.dalneria.logging.domain.usecases;

import ad.a_2;

import com.dalneria.logging.domain.contracts.LoggerRepository;

public final class SetExcludedLogTagsUseCase_Factory implements a_2<SetExcludedLogTagsUseCase> {
  private final a_2<LoggerRepository> loggerRepositoryProvider;

  public SetExcludedLogTagsUseCase_Factory(a_2<LoggerRepository> loggerRepositoryProvider) {
    this.loggerRepositoryProvider = loggerRepositoryProvider;
  }

  @Override
  public SetExcludedLogTagsUseCase get() {
    // Every call returns a new use case. Whether instances share one repository is up to the
    // repository source, not this factory.
    return newInstance(loggerRepositoryProvider.get());
  }

  public static SetExcludedLogTagsUseCase_Factory create(
      a_2<LoggerRepository> loggerRepositoryProvider) {
    return new SetExcludedLogTagsUseCase_Factory(loggerRepositoryProvider);
  }

  public static SetExcludedLogTagsUseCase newInstance(LoggerRepository loggerRepository) {
    return new SetExcludedLogTagsUseCase(loggerRepository);
  }
}
