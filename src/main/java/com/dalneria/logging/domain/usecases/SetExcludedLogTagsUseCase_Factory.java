/*
 * Supplies SetExcludedLogTagsUseCase instances backed by a LoggerRepository. create or the
 * constructor stores the repository provider, and get resolves it on every call and forwards it to
 * newInstance, which calls the use case constructor.
 */
package com.dalneria.logging.domain.usecases;

import javax.inject.Provider;

import com.dalneria.logging.domain.contracts.LoggerRepository;

public final class SetExcludedLogTagsUseCase_Factory implements Provider<SetExcludedLogTagsUseCase> {
  private final Provider<LoggerRepository> loggerRepositoryProvider;

  public SetExcludedLogTagsUseCase_Factory(Provider<LoggerRepository> loggerRepositoryProvider) {
    this.loggerRepositoryProvider = loggerRepositoryProvider;
  }

  @Override
  public SetExcludedLogTagsUseCase get() {
    // Each call resolves the provider again and builds a new use case; nothing is cached in this
    // class.
    return newInstance(loggerRepositoryProvider.get());
  }

  public static SetExcludedLogTagsUseCase_Factory create(
      Provider<LoggerRepository> loggerRepositoryProvider) {
    return new SetExcludedLogTagsUseCase_Factory(loggerRepositoryProvider);
  }

  public static SetExcludedLogTagsUseCase newInstance(LoggerRepository loggerRepository) {
    return new SetExcludedLogTagsUseCase(loggerRepository);
  }
}
