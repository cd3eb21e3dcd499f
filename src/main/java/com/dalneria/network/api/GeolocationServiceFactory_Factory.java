package com.dalneria.network.api;

import ad.a_2;

import com.dalneria.configuration.ConfigurationRepository;
import com.dalneria.network.retrofit.RetrofitHelper;

public final class GeolocationServiceFactory_Factory implements a_2 {
    private final a_2<ConfigurationRepository> configurationRepositoryProvider;
    private final a_2<RetrofitHelper.RetrofitHelperFactory> retrofitHelperFactoryProvider;

    /**
     * The helper factory comes first and the repository second, opposite to the field order.
     * create and newInstance follow this constructor order, matching the GeolocationServiceFactory
     * constructor.
     */
    public GeolocationServiceFactory_Factory(a_2<RetrofitHelper.RetrofitHelperFactory> retrofitHelperFactoryProvider, a_2<ConfigurationRepository> configurationRepositoryProvider) {
        this.retrofitHelperFactoryProvider = retrofitHelperFactoryProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
    }

    /**
     * Both dependencies are pulled on every call, and a new GeolocationServiceFactory is always
     * built.
     */
    @Override // ad.a_2
    public GeolocationServiceFactory get() {
        return newInstance(this.retrofitHelperFactoryProvider.get(), this.configurationRepositoryProvider.get());
    }

    public static GeolocationServiceFactory_Factory create(a_2<RetrofitHelper.RetrofitHelperFactory> retrofitHelperFactoryProvider, a_2<ConfigurationRepository> configurationRepositoryProvider) {
        return new GeolocationServiceFactory_Factory(retrofitHelperFactoryProvider, configurationRepositoryProvider);
    }

    public static GeolocationServiceFactory newInstance(RetrofitHelper.RetrofitHelperFactory retrofitHelperFactory, ConfigurationRepository configurationRepository) {
        return new GeolocationServiceFactory(retrofitHelperFactory, configurationRepository);
    }
}
