/*
 * Produces ConfigurationServiceFactoryImpl objects from a RetrofitHelperFactory and a
 * ConfigurationRepository, each reached through a javax.inject provider. The providers are stored
 * by create() or the constructor and read lazily: no dependency is fetched until get() runs. get()
 * then passes one value from each provider to newInstance().
 */
package com.dalneria.data.configuration.repository;

import javax.inject.Provider;

import com.dalneria.configuration.ConfigurationRepository;
import com.dalneria.network.retrofit.RetrofitHelper;

public final class ConfigurationServiceFactoryImpl_Factory implements Provider<ConfigurationServiceFactoryImpl> {
  private final Provider<RetrofitHelper.RetrofitHelperFactory> retrofitHelperFactoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public ConfigurationServiceFactoryImpl_Factory(
      Provider<RetrofitHelper.RetrofitHelperFactory> retrofitHelperFactoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.retrofitHelperFactoryProvider = retrofitHelperFactoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public ConfigurationServiceFactoryImpl get() {
    // A new ConfigurationServiceFactoryImpl is built per call; this factory caches neither the
    // dependencies nor the result.
    return newInstance(retrofitHelperFactoryProvider.get(), configurationRepositoryProvider.get());
  }

  public static ConfigurationServiceFactoryImpl_Factory create(
      Provider<RetrofitHelper.RetrofitHelperFactory> retrofitHelperFactoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new ConfigurationServiceFactoryImpl_Factory(retrofitHelperFactoryProvider, configurationRepositoryProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the object without going through any
   * provider.
   */
  public static ConfigurationServiceFactoryImpl newInstance(
      RetrofitHelper.RetrofitHelperFactory retrofitHelperFactory,
      ConfigurationRepository configurationRepository) {
    return new ConfigurationServiceFactoryImpl(retrofitHelperFactory, configurationRepository);
  }
}
