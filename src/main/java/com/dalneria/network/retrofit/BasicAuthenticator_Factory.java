package com.dalneria.network.retrofit;

import ad.a_2;

import com.dalneria.configuration.ConfigurationRepository;

public final class BasicAuthenticator_Factory implements a_2 {
    private final a_2<ConfigurationRepository> configurationRepositoryProvider;

    public BasicAuthenticator_Factory(a_2<ConfigurationRepository> configurationRepositoryProvider) {
        this.configurationRepositoryProvider = configurationRepositoryProvider;
    }

    /**
     * Creates a new authenticator per call. The repository is fetched from its provider each time
     * rather than held directly.
     */
    @Override // ad.a_2
    public BasicAuthenticator get() {
        return newInstance(this.configurationRepositoryProvider.get());
    }

    public static BasicAuthenticator_Factory create(a_2<ConfigurationRepository> configurationRepositoryProvider) {
        return new BasicAuthenticator_Factory(configurationRepositoryProvider);
    }

    public static BasicAuthenticator newInstance(ConfigurationRepository configurationRepository) {
        return new BasicAuthenticator(configurationRepository);
    }
}
