/*
 * Supplies BasicAuthenticator objects, each constructed with the configuration repository that its
 * provider returns when get runs. create and the constructor are interchangeable ways to build the
 * factory.
 */
package com.dalneria.network.retrofit;

import javax.inject.Provider;

import com.dalneria.configuration.ConfigurationRepository;

public final class BasicAuthenticator_Factory implements Provider {
    private final Provider<ConfigurationRepository> configurationRepositoryProvider;

    public BasicAuthenticator_Factory(Provider<ConfigurationRepository> configurationRepositoryProvider) {
        this.configurationRepositoryProvider = configurationRepositoryProvider;
    }

    @Override
    public BasicAuthenticator get() {
        // The repository is requested from the provider on every call, so the provider alone
        // decides whether authenticators share one instance.
        return newInstance(this.configurationRepositoryProvider.get());
    }

    public static BasicAuthenticator_Factory create(Provider<ConfigurationRepository> configurationRepositoryProvider) {
        return new BasicAuthenticator_Factory(configurationRepositoryProvider);
    }

    public static BasicAuthenticator newInstance(ConfigurationRepository configurationRepository) {
        return new BasicAuthenticator(configurationRepository);
    }
}
