/*
 * Supplies ConfigurationServiceFactoryCoroutineImpl objects for dependency injection. The two
 * providers are stored at construction and not read until get runs. get then asks each provider
 * for a value and passes both to newInstance, which calls the constructor directly.
 */
package com.dalneria.navigation.service;

import javax.inject.Provider;

import com.dalneria.configuration.ConfigurationRepository;
import com.dalneria.network.retrofit.RetrofitHelper;

public final class ConfigurationServiceFactoryCoroutineImpl_Factory implements Provider {
    private final Provider<RetrofitHelper.RetrofitHelperFactory> retrofitHelperFactoryProvider;
    private final Provider<ConfigurationRepository> configurationRepositoryProvider;

    public ConfigurationServiceFactoryCoroutineImpl_Factory(Provider<RetrofitHelper.RetrofitHelperFactory> retrofitHelperFactoryProvider, Provider<ConfigurationRepository> configurationRepositoryProvider) {
        this.retrofitHelperFactoryProvider = retrofitHelperFactoryProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
    }

    @Override
    public ConfigurationServiceFactoryCoroutineImpl get() {
        // The Retrofit helper factory goes first and the configuration repository second, matching
        // newInstance, even though the fields are declared in the opposite order.
        return newInstance(this.retrofitHelperFactoryProvider.get(), this.configurationRepositoryProvider.get());
    }

    public static ConfigurationServiceFactoryCoroutineImpl_Factory create(Provider<RetrofitHelper.RetrofitHelperFactory> retrofitHelperFactoryProvider, Provider<ConfigurationRepository> configurationRepositoryProvider) {
        return new ConfigurationServiceFactoryCoroutineImpl_Factory(retrofitHelperFactoryProvider, configurationRepositoryProvider);
    }

    /**
     * Lets code that already holds both dependencies build the object without going through
     * providers.
     */
    public static ConfigurationServiceFactoryCoroutineImpl newInstance(RetrofitHelper.RetrofitHelperFactory retrofitHelperFactory, ConfigurationRepository configurationRepository) {
        return new ConfigurationServiceFactoryCoroutineImpl(retrofitHelperFactory, configurationRepository);
    }
}
