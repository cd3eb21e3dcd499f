/*
 * Builds DevSettingsViewModel instances for injection by pulling a ConfigurationRepository from
 * the stored provider. newInstance lets a caller that already has the repository construct the
 * view model directly.
 */
package com.dalneria.dev_settings;

import javax.inject.Provider;

import com.dalneria.configuration.ConfigurationRepository;

public final class DevSettingsViewModel_Factory implements Provider {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public DevSettingsViewModel_Factory(
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public DevSettingsViewModel get() {
    // Each get() builds a new view model; this factory keeps no instance of its own.
    return newInstance(configurationRepositoryProvider.get());
  }

  public static DevSettingsViewModel_Factory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new DevSettingsViewModel_Factory(configurationRepositoryProvider);
  }

  public static DevSettingsViewModel newInstance(
      ConfigurationRepository configurationRepository) {
    return new DevSettingsViewModel(configurationRepository);
  }
}
