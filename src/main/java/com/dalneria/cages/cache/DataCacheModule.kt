package com.dalneria.cages.cache

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** The clock of the jurisdictions cache. */
@Module
@InstallIn(SingletonComponent::class)
abstract class DataCacheModule {
    @Binds
    @Singleton
    abstract fun bindTimeProvider(timeProvider: TimeProviderImpl): TimeProvider
}

/** The in-memory cache of the jurisdictions list. */
@Module
@InstallIn(SingletonComponent::class)
class DataCacheModule2 {
    @Provides
    @Singleton
    fun provideInMemoryDataCache(timeProvider: TimeProvider): InMemoryDataCache = InMemoryDataCacheImpl(timeProvider)
}
