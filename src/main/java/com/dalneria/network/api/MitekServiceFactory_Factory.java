package com.dalneria.network.api;

import ad.a_2;

import com.dalneria.configuration.ConfigurationRepository;
import com.dalneria.network.retrofit.RetrofitHelper;

public final class MitekServiceFactory_Factory implements a_2 {
    private final a_2<ConfigurationRepository> configurationRepositoryProvider;
    private final a_2<RetrofitHelper.RetrofitHelperFactory> retrofitHelperFactoryProvider;

    /**
     * The parameter order is helper factory and then repository. The static methods below use the
     * same order, so all three signatures must change together.
     */
    public MitekServiceFactory_Factory(a_2<RetrofitHelper.RetrofitHelperFactory> retrofitHelperFactoryProvider, a_2<ConfigurationRepository> configurationRepositoryProvider) {
        this.retrofitHelperFactoryProvider = retrofitHelperFactoryProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
    }

    /**
     * Each call resolves both providers again and constructs a new MitekServiceFactory.
     */
    @Override // ad.a_2
    public MitekServiceFactory get() {
        return newInstance(this.retrofitHelperFactoryProvider.get(), this.configurationRepositoryProvider.get());
    }

    public static MitekServiceFactory_Factory create(a_2<RetrofitHelper.RetrofitHelperFactory> retrofitHelperFactoryProvider, a_2<ConfigurationRepository> configurationRepositoryProvider) {
        return new MitekServiceFactory_Factory(retrofitHelperFactoryProvider, configurationRepositoryProvider);
    }

    public static MitekServiceFactory newInstance(RetrofitHelper.RetrofitHelperFactory retrofitHelperFactory, ConfigurationRepository configurationRepository) {
        return new MitekServiceFactory(retrofitHelperFactory, configurationRepository);
    }
}
