package com.dalneria.navigation.datasource.remote;

import provider.Provider2;

import com.dalneria.navigation.service.ConfigurationServiceFactoryCoroutine;

/**
 * Builds a new NavigationItemRemoteDataSource on each get(), taking the current value from the
 * configuration service factory provider.
 */
public final class NavigationItemRemoteDataSource_Factory implements Provider2<NavigationItemRemoteDataSource> {
   private final Provider2<ConfigurationServiceFactoryCoroutine> configurationServiceFactoryImplProvider;

   public NavigationItemRemoteDataSource_Factory(Provider2<ConfigurationServiceFactoryCoroutine> configurationServiceFactoryImplProvider) {
      this.configurationServiceFactoryImplProvider = configurationServiceFactoryImplProvider;
   }

   public static NavigationItemRemoteDataSource_Factory create(Provider2<ConfigurationServiceFactoryCoroutine> configurationServiceFactoryImplProvider) {
      return new NavigationItemRemoteDataSource_Factory(configurationServiceFactoryImplProvider);
   }

   /**
    * For callers already holding the service factory, skipping the provider.
    */
   public static NavigationItemRemoteDataSource newInstance(ConfigurationServiceFactoryCoroutine configurationServiceFactoryImpl) {
      return new NavigationItemRemoteDataSource(configurationServiceFactoryImpl);
   }

   @Override
   public NavigationItemRemoteDataSource get() {
      return newInstance(this.configurationServiceFactoryImplProvider.get());
   }
}
