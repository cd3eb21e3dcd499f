package com.dalneria.di

import com.dalneria.casino.FirebaseConfigurationImpl
import com.dalneria.configuration.FirebaseConfiguration
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Dependency Injection module for application's configuration [ConfigurationModule]
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ConfigurationModule {

    /**
     * Provides [FirebaseConfiguration] used to handle application's configuration
     */
    @Binds
    abstract fun bindFirebaseConfiguration(
        firebaseConfiguration: FirebaseConfigurationImpl
    ): FirebaseConfiguration
}
