/*
 * Supplies GetNavigationItemsUseCase objects from a navigation repository provider and a
 * navigation item mapper provider. get reads both providers on each call and hands the results to
 * newInstance, which calls the use case constructor.
 */
package com.dalneria.navigation.usecases;

import javax.inject.Provider;

import com.dalneria.domain.configuration.mapper.NavigationItemMapper;
import com.dalneria.navigation.repository.NavigationRepository;

public final class GetNavigationItemsUseCase_Factory implements Provider {
    private final Provider<NavigationItemMapper> mapperProvider;
    private final Provider<NavigationRepository> repositoryProvider;

    /**
     * Parameters come repository first, then mapper, though the fields are declared mapper first,
     * and callers of this constructor and create must keep that order.
     */
    public GetNavigationItemsUseCase_Factory(Provider<NavigationRepository> repositoryProvider, Provider<NavigationItemMapper> mapperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public GetNavigationItemsUseCase get() {
        return newInstance(this.repositoryProvider.get(), this.mapperProvider.get());
    }

    public static GetNavigationItemsUseCase_Factory create(Provider<NavigationRepository> repositoryProvider, Provider<NavigationItemMapper> mapperProvider) {
        return new GetNavigationItemsUseCase_Factory(repositoryProvider, mapperProvider);
    }

    public static GetNavigationItemsUseCase newInstance(NavigationRepository navigationRepository, NavigationItemMapper navigationItemMapper) {
        return new GetNavigationItemsUseCase(navigationRepository, navigationItemMapper);
    }
}
