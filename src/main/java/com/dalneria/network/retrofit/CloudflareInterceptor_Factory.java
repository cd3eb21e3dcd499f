/*
 * Supplies CloudflareInterceptor objects, handing each one the configuration repository read from
 * its provider at the moment get runs.
 */
package com.dalneria.network.retrofit;

import javax.inject.Provider;

import com.dalneria.configuration.ConfigurationRepository;

public final class CloudflareInterceptor_Factory implements Provider {
    private final Provider<ConfigurationRepository> configurationRepositoryProvider;

    public CloudflareInterceptor_Factory(Provider<ConfigurationRepository> configurationRepositoryProvider) {
        this.configurationRepositoryProvider = configurationRepositoryProvider;
    }

    @Override
    public CloudflareInterceptor get() {
        // No value is cached: every get call asks the provider again and builds a new interceptor
        // through newInstance.
        return newInstance(this.configurationRepositoryProvider.get());
    }

    public static CloudflareInterceptor_Factory create(Provider<ConfigurationRepository> configurationRepositoryProvider) {
        return new CloudflareInterceptor_Factory(configurationRepositoryProvider);
    }

    /**
     * Usable without a provider when the repository is already at hand.
     */
    public static CloudflareInterceptor newInstance(ConfigurationRepository configurationRepository) {
        return new CloudflareInterceptor(configurationRepository);
    }
}
