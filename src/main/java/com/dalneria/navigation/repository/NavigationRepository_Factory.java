/*
 * Assembles NavigationRepository from a local and a remote NavigationItemsDataSource, an image URL
 * helper and analytics. Both sources share one interface type, so only argument position tells
 * them apart, and each get resolves all four providers to build a new repository.
 */
package com.dalneria.navigation.repository;

import javax.inject.Provider;

import com.dalneria.navigation.datasource.NavigationItemsDataSource;
import com.dalneria.utils.CustomImageUrlHelper;

import com.dalneria.analytics.MainAnalytics;

public final class NavigationRepository_Factory implements Provider<NavigationRepository> {
   /**
    * Local and remote providers have the same type; swapping them at a call to create or the
    * constructor still compiles but gives the repository its sources reversed.
    */
   private final Provider<NavigationItemsDataSource> localNavigationItemsDataSourceProvider;
   private final Provider<NavigationItemsDataSource> remoteNavigationItemsDataSourceProvider;
   private final Provider<CustomImageUrlHelper> customImageUrlHelperProvider;
   private final Provider<MainAnalytics> mainAnalyticsProvider;

   public NavigationRepository_Factory(Provider<NavigationItemsDataSource> localNavigationItemsDataSourceProvider, Provider<NavigationItemsDataSource> remoteNavigationItemsDataSourceProvider, Provider<CustomImageUrlHelper> customImageUrlHelperProvider, Provider<MainAnalytics> mainAnalyticsProvider) {
      this.localNavigationItemsDataSourceProvider = localNavigationItemsDataSourceProvider;
      this.remoteNavigationItemsDataSourceProvider = remoteNavigationItemsDataSourceProvider;
      this.customImageUrlHelperProvider = customImageUrlHelperProvider;
      this.mainAnalyticsProvider = mainAnalyticsProvider;
   }

   public static NavigationRepository_Factory create(Provider<NavigationItemsDataSource> localNavigationItemsDataSourceProvider, Provider<NavigationItemsDataSource> remoteNavigationItemsDataSourceProvider, Provider<CustomImageUrlHelper> customImageUrlHelperProvider, Provider<MainAnalytics> mainAnalyticsProvider) {
      return new NavigationRepository_Factory(localNavigationItemsDataSourceProvider, remoteNavigationItemsDataSourceProvider, customImageUrlHelperProvider, mainAnalyticsProvider);
   }

   /**
    * Argument order matters: the local data source comes first and the remote second, matching the
    * repository constructor.
    */
   public static NavigationRepository newInstance(NavigationItemsDataSource localNavigationItemsDataSource, NavigationItemsDataSource remoteNavigationItemsDataSource, CustomImageUrlHelper customImageUrlHelper, MainAnalytics mainAnalytics) {
      return new NavigationRepository(localNavigationItemsDataSource, remoteNavigationItemsDataSource, customImageUrlHelper, mainAnalytics);
   }

   @Override
   public NavigationRepository get() {
      // Resolves the four providers in constructor order and returns a new repository per call;
      // nothing is cached here.
      return newInstance(this.localNavigationItemsDataSourceProvider.get(), this.remoteNavigationItemsDataSourceProvider.get(), this.customImageUrlHelperProvider.get(), this.mainAnalyticsProvider.get());
   }
}
