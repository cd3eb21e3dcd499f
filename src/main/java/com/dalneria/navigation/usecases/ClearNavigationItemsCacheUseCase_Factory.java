/*
 * Supplies ClearNavigationItemsCacheUseCase objects by reading the navigation repository from its
 * provider each time get runs and passing it to newInstance.
 */
package com.dalneria.navigation.usecases;

import javax.inject.Provider;

import com.dalneria.navigation.repository.NavigationRepository;

public final class ClearNavigationItemsCacheUseCase_Factory implements Provider {
    private final Provider<NavigationRepository> repositoryProvider;

    public ClearNavigationItemsCacheUseCase_Factory(Provider<NavigationRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ClearNavigationItemsCacheUseCase get() {
        // The repository is fetched here rather than in the constructor, so whether instances
        // share one repository depends only on what the provider returns.
        return newInstance(this.repositoryProvider.get());
    }

    public static ClearNavigationItemsCacheUseCase_Factory create(Provider<NavigationRepository> repositoryProvider) {
        return new ClearNavigationItemsCacheUseCase_Factory(repositoryProvider);
    }

    public static ClearNavigationItemsCacheUseCase newInstance(NavigationRepository repository) {
        return new ClearNavigationItemsCacheUseCase(repository);
    }
}
