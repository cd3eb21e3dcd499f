/*
 * Supplies GeolocationServiceFactory objects for dependency injection. It holds a provider for the
 * Retrofit helper factory and one for the configuration repository. Each get call reads both and
 * passes them to newInstance, which builds the service factory.
 */
package com.dalneria.network.api;

import javax.inject.Provider;

import com.dalneria.configuration.ConfigurationRepository;
import com.dalneria.network.retrofit.RetrofitHelper;

public final class GeolocationServiceFactory_Factory implements Provider {
    private final Provider<ConfigurationRepository> configurationRepositoryProvider;
    private final Provider<RetrofitHelper.RetrofitHelperFactory> retrofitHelperFactoryProvider;

    /**
     * Takes the Retrofit helper factory provider first and the configuration repository provider
     * second, the reverse of the field declarations, and create and newInstance use the same
     * order.
     */
    public GeolocationServiceFactory_Factory(Provider<RetrofitHelper.RetrofitHelperFactory> retrofitHelperFactoryProvider, Provider<ConfigurationRepository> configurationRepositoryProvider) {
        this.retrofitHelperFactoryProvider = retrofitHelperFactoryProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
    }

    @Override
    public GeolocationServiceFactory get() {
        return newInstance(this.retrofitHelperFactoryProvider.get(), this.configurationRepositoryProvider.get());
    }

    public static GeolocationServiceFactory_Factory create(Provider<RetrofitHelper.RetrofitHelperFactory> retrofitHelperFactoryProvider, Provider<ConfigurationRepository> configurationRepositoryProvider) {
        return new GeolocationServiceFactory_Factory(retrofitHelperFactoryProvider, configurationRepositoryProvider);
    }

    /**
     * Builds directly from ready values, bypassing the providers.
     */
    public static GeolocationServiceFactory newInstance(RetrofitHelper.RetrofitHelperFactory retrofitHelperFactory, ConfigurationRepository configurationRepository) {
        return new GeolocationServiceFactory(retrofitHelperFactory, configurationRepository);
    }
}
