/*
 * Creates CustomImageUrlHelper objects for dependency injection from a single
 * ConfigurationRepository provider. get() resolves that provider and passes the result to
 * newInstance(), which calls the helper constructor.
 */
package com.dalneria.utils;

import javax.inject.Provider;

import com.dalneria.configuration.ConfigurationRepository;

public final class CustomImageUrlHelper_Factory implements Provider<CustomImageUrlHelper> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public CustomImageUrlHelper_Factory(
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public CustomImageUrlHelper get() {
    // Builds a new helper on every call. The ConfigurationRepository it receives is whatever the
    // provider returns at that moment, whether shared or not.
    return newInstance(configurationRepositoryProvider.get());
  }

  public static CustomImageUrlHelper_Factory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new CustomImageUrlHelper_Factory(configurationRepositoryProvider);
  }

  public static CustomImageUrlHelper newInstance(
      ConfigurationRepository configurationRepository) {
    return new CustomImageUrlHelper(configurationRepository);
  }
}
