package com.dalneria.navigation.repository;

import provider.Provider2;

import com.dalneria.navigation.datasource.NavigationItemsDataSource;
import com.dalneria.utils.CustomImageUrlHelper;

import analytics.MainAnalytics;

/**
 * Both sources share the type NavigationItemsDataSource, so they are told apart only by position:
 * local first, remote second.
 */
public final class NavigationRepository_Factory implements Provider2<NavigationRepository> {
   private final Provider2<NavigationItemsDataSource> localNavigationItemsDataSourceProvider;
   private final Provider2<NavigationItemsDataSource> remoteNavigationItemsDataSourceProvider;
   private final Provider2<CustomImageUrlHelper> customImageUrlHelperProvider;
   private final Provider2<MainAnalytics> mainAnalyticsProvider;

   public NavigationRepository_Factory(Provider2<NavigationItemsDataSource> localNavigationItemsDataSourceProvider, Provider2<NavigationItemsDataSource> remoteNavigationItemsDataSourceProvider, Provider2<CustomImageUrlHelper> customImageUrlHelperProvider, Provider2<MainAnalytics> mainAnalyticsProvider) {
      this.localNavigationItemsDataSourceProvider = localNavigationItemsDataSourceProvider;
      this.remoteNavigationItemsDataSourceProvider = remoteNavigationItemsDataSourceProvider;
      this.customImageUrlHelperProvider = customImageUrlHelperProvider;
      this.mainAnalyticsProvider = mainAnalyticsProvider;
   }

   public static NavigationRepository_Factory create(Provider2<NavigationItemsDataSource> localNavigationItemsDataSourceProvider, Provider2<NavigationItemsDataSource> remoteNavigationItemsDataSourceProvider, Provider2<CustomImageUrlHelper> customImageUrlHelperProvider, Provider2<MainAnalytics> mainAnalyticsProvider) {
      return new NavigationRepository_Factory(localNavigationItemsDataSourceProvider, remoteNavigationItemsDataSourceProvider, customImageUrlHelperProvider, mainAnalyticsProvider);
   }

   /**
    * Each call builds a new repository. Nothing is cached.
    */
   public static NavigationRepository newInstance(NavigationItemsDataSource localNavigationItemsDataSource, NavigationItemsDataSource remoteNavigationItemsDataSource, CustomImageUrlHelper customImageUrlHelper, MainAnalytics mainAnalytics) {
      return new NavigationRepository(localNavigationItemsDataSource, remoteNavigationItemsDataSource, customImageUrlHelper, mainAnalytics);
   }

   @Override
   public NavigationRepository get() {
      // Swapping the first two arguments would still compile but would hand the repository its
      // sources reversed.
      return newInstance(this.localNavigationItemsDataSourceProvider.get(), this.remoteNavigationItemsDataSourceProvider.get(), this.customImageUrlHelperProvider.get(), this.mainAnalyticsProvider.get());
   }
}
