/*
 * Tells Hilt which implementation to supply for each service-factory interface in the
 * application-wide singleton component. Each abstract @Binds method maps its parameter type to its
 * return type, so code that injects the interface receives the implementation. No method body ever
 * runs.
 */
package com.dalneria.data.di

import com.dalneria.data.account.service.AccountServiceFactoryImpl
import com.dalneria.data.configuration.repository.ConfigurationServiceFactoryImpl
import com.dalneria.data.session.repository.SessionServiceFactoryImpl
import com.dalneria.domain.account.AccountServiceFactory
import com.dalneria.domain.configuration.ConfigurationServiceFactory
import com.dalneria.domain.session.SessionServiceFactory
import com.dalneria.navigation.service.ConfigurationServiceFactoryCoroutine
import com.dalneria.navigation.service.ConfigurationServiceFactoryCoroutineImpl
import com.dalneria.portallogs.data.repository.PortalLogsServiceFactoryImpl
import com.dalneria.portallogs.domain.repository.PortalLogsServiceFactory
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class ServiceFactoryBindModule {

  @Binds abstract fun bindAccountServiceFactory(
      accountServiceFactoryImpl: AccountServiceFactoryImpl): AccountServiceFactory

  @Binds abstract fun bindSessionServiceCoroutine(
    sessionServiceFactoryImpl: SessionServiceFactoryImpl): SessionServiceFactory

  @Binds abstract fun bindConfigurationServiceCoroutine(
      configurationServiceFactoryCoroutineImpl: ConfigurationServiceFactoryCoroutineImpl
  ): ConfigurationServiceFactoryCoroutine

  @Binds abstract fun bindConfigurationService(
    configurationServiceFactoryImpl: ConfigurationServiceFactoryImpl
  ): ConfigurationServiceFactory

  @Binds abstract fun bindPortalLogsServiceFactory(
    portalLogsServiceFactoryImpl: PortalLogsServiceFactoryImpl
  ): PortalLogsServiceFactory
}
