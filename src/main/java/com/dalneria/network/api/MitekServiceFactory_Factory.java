/*
 * Supplies MitekServiceFactory objects for dependency injection. Two providers are stored at
 * construction, and get reads both and forwards them to newInstance.
 */
package com.dalneria.network.api;

import javax.inject.Provider;

import com.dalneria.configuration.ConfigurationRepository;
import com.dalneria.network.retrofit.RetrofitHelper;

public final class MitekServiceFactory_Factory implements Provider {
    private final Provider<ConfigurationRepository> configurationRepositoryProvider;
    private final Provider<RetrofitHelper.RetrofitHelperFactory> retrofitHelperFactoryProvider;

    /**
     * Argument order is Retrofit helper factory, then configuration repository, unlike the field
     * order; swapping them is caught by the compiler because the two provider types differ.
     */
    public MitekServiceFactory_Factory(Provider<RetrofitHelper.RetrofitHelperFactory> retrofitHelperFactoryProvider, Provider<ConfigurationRepository> configurationRepositoryProvider) {
        this.retrofitHelperFactoryProvider = retrofitHelperFactoryProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
    }

    @Override
    public MitekServiceFactory get() {
        // Both providers are read on every call, so nothing is cached in this factory.
        return newInstance(this.retrofitHelperFactoryProvider.get(), this.configurationRepositoryProvider.get());
    }

    public static MitekServiceFactory_Factory create(Provider<RetrofitHelper.RetrofitHelperFactory> retrofitHelperFactoryProvider, Provider<ConfigurationRepository> configurationRepositoryProvider) {
        return new MitekServiceFactory_Factory(retrofitHelperFactoryProvider, configurationRepositoryProvider);
    }

    public static MitekServiceFactory newInstance(RetrofitHelper.RetrofitHelperFactory retrofitHelperFactory, ConfigurationRepository configurationRepository) {
        return new MitekServiceFactory(retrofitHelperFactory, configurationRepository);
    }
}
