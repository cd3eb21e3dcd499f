/*
 * Supplies utility objects by constructing them directly: the device provider and string utilities
 * get the application context, the logger wraps the LoggerRepository bound in DataModule, and the
 * image URL helper reads from ConfigurationRepository. Every provider is unscoped, so each
 * injection builds a new instance. Because only the application context is passed in, these
 * objects hold no activity.
 */
package com.dalneria.di

import android.content.Context
import com.dalneria.configuration.ConfigurationRepository
import com.dalneria.core.appdeviceprovider.AppDeviceProviderImpl
import com.dalneria.domain.appdeviceprovider.AppDeviceProvider
import com.dalneria.domain.utils.StringUtils
import com.dalneria.domain.utils.StringUtilsImpl
import com.dalneria.logging.domain.Logger
import com.dalneria.logging.domain.LoggerImpl
import com.dalneria.logging.domain.contracts.LoggerRepository
import com.dalneria.utils.CustomImageUrlHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class UtilsModule {

    @Provides
    fun provideAppDeviceProvider(
        @ApplicationContext context: Context,
    ): AppDeviceProvider = AppDeviceProviderImpl(context)

    @Provides
    fun provideLogger(
        loggerRepository: LoggerRepository,
    ): Logger = LoggerImpl(loggerRepository)

    @Provides
    fun provideCustomImageHelper(
        configurationRepository: ConfigurationRepository,
    ): CustomImageUrlHelper = CustomImageUrlHelper(configurationRepository)

    @Provides
    fun provideStringUtils(
        @ApplicationContext context: Context,
    ): StringUtils = StringUtilsImpl(context)
}
