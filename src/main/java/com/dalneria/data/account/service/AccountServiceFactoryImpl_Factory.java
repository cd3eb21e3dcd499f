/*
 * Builds AccountServiceFactoryImpl objects from a RetrofitHelperFactory and a
 * ConfigurationRepository supplied through javax.inject providers. create() only wraps the two
 * providers in a new factory. Each get() then pulls one value from each provider and hands both to
 * newInstance(), which calls the constructor directly.
 */
package com.dalneria.data.account.service;

import javax.inject.Provider;

import com.dalneria.configuration.ConfigurationRepository;
import com.dalneria.network.retrofit.RetrofitHelper;

public final class AccountServiceFactoryImpl_Factory implements Provider<AccountServiceFactoryImpl> {
  private final Provider<RetrofitHelper.RetrofitHelperFactory> retrofitHelperFactoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public AccountServiceFactoryImpl_Factory(
      Provider<RetrofitHelper.RetrofitHelperFactory> retrofitHelperFactoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.retrofitHelperFactoryProvider = retrofitHelperFactoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public AccountServiceFactoryImpl get() {
    // Both providers are queried on every call and nothing is kept here, so whether results share
    // their dependencies depends only on the providers passed to create().
    return newInstance(retrofitHelperFactoryProvider.get(), configurationRepositoryProvider.get());
  }

  public static AccountServiceFactoryImpl_Factory create(
      Provider<RetrofitHelper.RetrofitHelperFactory> retrofitHelperFactoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new AccountServiceFactoryImpl_Factory(retrofitHelperFactoryProvider, configurationRepositoryProvider);
  }

  public static AccountServiceFactoryImpl newInstance(
      RetrofitHelper.RetrofitHelperFactory retrofitHelperFactory,
      ConfigurationRepository configurationRepository) {
    return new AccountServiceFactoryImpl(retrofitHelperFactory, configurationRepository);
  }
}
