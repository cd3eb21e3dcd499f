package com.dalneria.network.retrofit;

import ad.a_2;

import com.dalneria.configuration.ConfigurationRepository;

public final class CloudflareInterceptor_Factory implements a_2 {
    private final a_2<ConfigurationRepository> configurationRepositoryProvider;

    public CloudflareInterceptor_Factory(a_2<ConfigurationRepository> configurationRepositoryProvider) {
        this.configurationRepositoryProvider = configurationRepositoryProvider;
    }

    /**
     * A fresh CloudflareInterceptor is built on every call. The configuration repository is
     * resolved through its provider at that moment.
     */
    @Override // ad.a_2
    public CloudflareInterceptor get() {
        return newInstance(this.configurationRepositoryProvider.get());
    }

    public static CloudflareInterceptor_Factory create(a_2<ConfigurationRepository> configurationRepositoryProvider) {
        return new CloudflareInterceptor_Factory(configurationRepositoryProvider);
    }

    public static CloudflareInterceptor newInstance(ConfigurationRepository configurationRepository) {
        return new CloudflareInterceptor(configurationRepository);
    }
}
