/*
 * Maps four domain repository interfaces to their data-layer implementations in the application
 * component: logging, notifications, UI commands and prefill parameters. None of the bindings has
 * a scope here, so whether an instance is shared depends on the implementation class. The provide
 * prefix on three of the methods is only a name; all four are @Binds declarations.
 */
package com.dalneria.di

import com.dalneria.data.repository.NotificationsRepositoryImpl
import com.dalneria.data.repository.PrefillParamsRepositoryImpl
import com.dalneria.data.repository.UiCommandsRepositoryImpl
import com.dalneria.domain.contracts.NotificationsRepository
import com.dalneria.domain.contracts.PrefillParamsRepository
import com.dalneria.domain.contracts.UiCommandsRepository
import com.dalneria.logging.data.LoggerRepositoryImpl
import com.dalneria.logging.domain.contracts.LoggerRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Suppress("unused")
@Module
@InstallIn(SingletonComponent::class)
abstract class DataModule {

    @Binds
    abstract fun provideLoggerRepository(
        repository: LoggerRepositoryImpl
    ): LoggerRepository

    @Binds
    abstract fun bindNotificationsRepository(
        repository: NotificationsRepositoryImpl
    ): NotificationsRepository

    @Binds
    abstract fun provideUiCommandsRepository(
        repository: UiCommandsRepositoryImpl
    ): UiCommandsRepository

    @Binds
    abstract fun providePrefillParamsRepository(
        repository: PrefillParamsRepositoryImpl
    ): PrefillParamsRepository
}
