/*
 * Supplies a Logger by resolving a LoggerRepository from its provider at each get() and passing it
 * to UtilsModule.provideLogger. create wraps the module and provider, while the static
 * provideLogger can be called without a factory.
 */
package com.dalneria.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;


import com.dalneria.logging.domain.Logger;
import com.dalneria.logging.domain.contracts.LoggerRepository;

public final class UtilsModule_ProvideLoggerFactory implements Provider {
  private final UtilsModule module;

  private final Provider<LoggerRepository> loggerRepositoryProvider;

  public UtilsModule_ProvideLoggerFactory(UtilsModule module,
      Provider<LoggerRepository> loggerRepositoryProvider) {
    this.module = module;
    this.loggerRepositoryProvider = loggerRepositoryProvider;
  }

  @Override
  public Logger get() {
    return provideLogger(module, loggerRepositoryProvider.get());
  }

  public static UtilsModule_ProvideLoggerFactory create(UtilsModule module,
      Provider<LoggerRepository> loggerRepositoryProvider) {
    return new UtilsModule_ProvideLoggerFactory(module, loggerRepositoryProvider);
  }

  public static Logger provideLogger(UtilsModule instance, LoggerRepository loggerRepository) {
    Logger logger = instance.provideLogger(loggerRepository);
    // A null from the module method fails here with a NullPointerException, so callers never
    // receive a null Logger.
    Preconditions.checkNotNull(logger);
    return logger;
  }
}
