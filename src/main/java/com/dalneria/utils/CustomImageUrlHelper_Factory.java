package com.dalneria.utils;

import di.Provider2;

import com.dalneria.configuration.ConfigurationRepository;

/**
 * Supplies a new CustomImageUrlHelper per get(), bound to whatever ConfigurationRepository the
 * provider returns at that call.
 */
public final class CustomImageUrlHelper_Factory implements Provider2<CustomImageUrlHelper> {
  private final Provider2<ConfigurationRepository> configurationRepositoryProvider;

  public CustomImageUrlHelper_Factory(
      Provider2<ConfigurationRepository> configurationRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public CustomImageUrlHelper get() {
    return newInstance(configurationRepositoryProvider.get());
  }

  public static CustomImageUrlHelper_Factory create(
      Provider2<ConfigurationRepository> configurationRepositoryProvider) {
    // Stores the provider only; the repository is not fetched until get().
    return new CustomImageUrlHelper_Factory(configurationRepositoryProvider);
  }

  public static CustomImageUrlHelper newInstance(
      ConfigurationRepository configurationRepository) {
    return new CustomImageUrlHelper(configurationRepository);
  }
}
