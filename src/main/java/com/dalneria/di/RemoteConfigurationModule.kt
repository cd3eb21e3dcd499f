/*
 * Binds two ConfigurationDataSource implementations under the FirebaseConfiguration and
 * LocalConfiguration qualifiers, so consumers choose the remote or local source by annotation, and
 * exposes BuildConfigProvider through the BuildConfigFacade interface. The FirebaseConfiguration
 * used here is the qualifier from di.qualifiers, a different type from the
 * configuration.FirebaseConfiguration interface that FirebaseModule reads.
 */
package com.dalneria.di

import com.dalneria.buildconfig.BuildConfigFacade
import com.dalneria.buildconfig.BuildConfigProvider
import com.dalneria.configuration.ConfigurationDataSource
import com.dalneria.configuration.FirebaseConfigurationDataSource
import com.dalneria.configuration.LocalConfigurationDataSource
import com.dalneria.di.qualifiers.FirebaseConfiguration
import com.dalneria.di.qualifiers.LocalConfiguration
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Suppress("unused")
@Module
@InstallIn(SingletonComponent::class)
abstract class RemoteConfigurationModule {

    @Binds
    @FirebaseConfiguration
    abstract fun bindFirebaseConfigurationDataSource(
        firebaseConfigurationDataSource: FirebaseConfigurationDataSource
    ): ConfigurationDataSource

    @Binds
    @LocalConfiguration
    abstract fun bindLocalConfigurationDataSource(
        localConfigurationDataSource: LocalConfigurationDataSource
    ): ConfigurationDataSource

    @Binds
    abstract fun bindBuildConfigFacade(
        buildConfigProvider: BuildConfigProvider
    ): BuildConfigFacade
}
