/*
 * Builds a CustomImageUrlHelper on demand by handing a ConfigurationRepository, pulled from its
 * provider at each get() call, to UtilsModule.provideCustomImageHelper. The static create and
 * provideCustomImageHelper methods let callers either keep a reusable factory or build one helper
 * directly, and both paths run the same null check.
 */
package com.dalneria.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;


import com.dalneria.configuration.ConfigurationRepository;
import com.dalneria.utils.CustomImageUrlHelper;

public final class UtilsModule_ProvideCustomImageHelperFactory implements Provider {
  private final UtilsModule module;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public UtilsModule_ProvideCustomImageHelperFactory(UtilsModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public CustomImageUrlHelper get() {
    // The repository is fetched here rather than in the constructor, so nothing is resolved until
    // a helper is first requested.
    return provideCustomImageHelper(module, configurationRepositoryProvider.get());
  }

  public static UtilsModule_ProvideCustomImageHelperFactory create(UtilsModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new UtilsModule_ProvideCustomImageHelperFactory(module, configurationRepositoryProvider);
  }

  public static CustomImageUrlHelper provideCustomImageHelper(UtilsModule instance,
      ConfigurationRepository configurationRepository) {
    CustomImageUrlHelper helper = instance.provideCustomImageHelper(configurationRepository);
    Preconditions.checkNotNull(helper);
    return helper;
  }
}
