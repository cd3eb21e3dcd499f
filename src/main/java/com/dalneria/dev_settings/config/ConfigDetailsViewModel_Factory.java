/*
 * Builds ConfigDetailsViewModel instances for injection from a ConfigurationRepository provider
 * and a Logger provider. The constructor and create() only store the providers, and newInstance
 * lets callers that already hold both dependencies build the view model directly.
 */
package com.dalneria.dev_settings.config;

import javax.inject.Provider;

import com.dalneria.configuration.ConfigurationRepository;
import com.dalneria.logging.domain.Logger;

public final class ConfigDetailsViewModel_Factory implements Provider {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  public ConfigDetailsViewModel_Factory(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<Logger> loggerProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ConfigDetailsViewModel get() {
    // Both providers are resolved on every call, repository first, and each call returns a new
    // view model.
    return newInstance(configurationRepositoryProvider.get(), loggerProvider.get());
  }

  public static ConfigDetailsViewModel_Factory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<Logger> loggerProvider) {
    return new ConfigDetailsViewModel_Factory(configurationRepositoryProvider, loggerProvider);
  }

  public static ConfigDetailsViewModel newInstance(
      ConfigurationRepository configurationRepository, Logger logger) {
    // The argument order must match the view model's constructor, repository first and then the
    // logger.
    return new ConfigDetailsViewModel(configurationRepository, logger);
  }
}
