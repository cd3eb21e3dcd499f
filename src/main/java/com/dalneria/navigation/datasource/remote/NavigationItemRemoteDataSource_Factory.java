/*
 * Creates NavigationItemRemoteDataSource objects from a provider of
 * ConfigurationServiceFactoryCoroutine.
 */
package com.dalneria.navigation.datasource.remote;

import javax.inject.Provider;

import com.dalneria.navigation.service.ConfigurationServiceFactoryCoroutine;

public final class NavigationItemRemoteDataSource_Factory implements Provider<NavigationItemRemoteDataSource> {
   private final Provider<ConfigurationServiceFactoryCoroutine> configurationServiceFactoryImplProvider;

   public NavigationItemRemoteDataSource_Factory(Provider<ConfigurationServiceFactoryCoroutine> configurationServiceFactoryImplProvider) {
      this.configurationServiceFactoryImplProvider = configurationServiceFactoryImplProvider;
   }

   /**
    * Static creator, equivalent to the constructor; the provider is stored, not resolved.
    */
   public static NavigationItemRemoteDataSource_Factory create(Provider<ConfigurationServiceFactoryCoroutine> configurationServiceFactoryImplProvider) {
      return new NavigationItemRemoteDataSource_Factory(configurationServiceFactoryImplProvider);
   }

   /**
    * Direct construction for callers that already hold the service factory.
    */
   public static NavigationItemRemoteDataSource newInstance(ConfigurationServiceFactoryCoroutine configurationServiceFactoryImpl) {
      return new NavigationItemRemoteDataSource(configurationServiceFactoryImpl);
   }

   @Override
   public NavigationItemRemoteDataSource get() {
      // Fetches the service factory from its provider on every call, so each new data source gets
      // whatever that provider hands out.
      return newInstance(this.configurationServiceFactoryImplProvider.get());
   }
}
