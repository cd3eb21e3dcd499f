package com.dalneria.navigation.usecases;

import ad.a_2;

import com.dalneria.navigation.repository.NavigationRepository;

public final class ClearNavigationItemsCacheUseCase_Factory implements a_2 {
    private final a_2<NavigationRepository> repositoryProvider;

    public ClearNavigationItemsCacheUseCase_Factory(a_2<NavigationRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Each call fetches the repository from its provider and always returns a new use case. No
     * instance is kept between calls.
     */
    @Override // ad.a_2
    public ClearNavigationItemsCacheUseCase get() {
        return newInstance(this.repositoryProvider.get());
    }

    public static ClearNavigationItemsCacheUseCase_Factory create(a_2<NavigationRepository> repositoryProvider) {
        return new ClearNavigationItemsCacheUseCase_Factory(repositoryProvider);
    }

    public static ClearNavigationItemsCacheUseCase newInstance(NavigationRepository repository) {
        return new ClearNavigationItemsCacheUseCase(repository);
    }
}
