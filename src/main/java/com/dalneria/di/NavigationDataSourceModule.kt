/*
 * Binds two implementations of NavigationItemsDataSource and tells them apart by qualifier:
 * LocalNavigationItems selects the local source and RemoteNavigationItems the remote one. An
 * injection point must carry one of these qualifiers, because this module binds no unqualified
 * NavigationItemsDataSource.
 */
package com.dalneria.di

import com.dalneria.di.qualifiers.LocalNavigationItems
import com.dalneria.di.qualifiers.RemoteNavigationItems
import com.dalneria.navigation.datasource.NavigationItemsDataSource
import com.dalneria.navigation.datasource.local.NavigationItemsLocalDataSource
import com.dalneria.navigation.datasource.remote.NavigationItemRemoteDataSource
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class NavigationDataSourceModule {

    @Binds
    @LocalNavigationItems
    abstract fun bindNavigationItemsLocalDataSource(
        navigationItemsLocalDataSource: NavigationItemsLocalDataSource,
    ): NavigationItemsDataSource

    @Binds
    @RemoteNavigationItems
    abstract fun bindNavigationItemsRemoteDataSource(
        navigationItemRemoteDataSource: NavigationItemRemoteDataSource,
    ): NavigationItemsDataSource
}
