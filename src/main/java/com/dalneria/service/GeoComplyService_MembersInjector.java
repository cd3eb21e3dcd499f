package com.dalneria.service;

import provider.Provider2;

import com.dalneria.data.configuration.repository.ConfigurationServiceFactoryImpl;
import com.dalneria.network.api.GeolocationServiceFactory;
import com.dalneria.network.listeners.ConnectionStateTracker;
import com.dalneria.stringresource.repository.StringResourceRepository;
import com.dalneria.technicalerror.repository.TechnicalErrorRepository;

import injection.InstanceInjector;

import analytics.GeoComplyAnalytics;

import session.UserInfo;

/**
 * Android constructs services itself, so dependencies are written into fields after creation
 * rather than passed to a constructor.
 */
public final class GeoComplyService_MembersInjector implements InstanceInjector<GeoComplyService> {
  private final Provider2<GeoComplyAnalytics> geoComplyAnalyticsProvider;

  private final Provider2<GeolocationServiceFactory> geolocationServiceFactoryProvider;

  /**
   * Requires a binding for the concrete ConfigurationServiceFactoryImpl, not for an interface.
   */
  private final Provider2<ConfigurationServiceFactoryImpl> configurationServiceFactoryProvider;

  private final Provider2<TechnicalErrorRepository> technicalErrorRepositoryProvider;

  private final Provider2<StringResourceRepository> stringResourceRepositoryProvider;

  private final Provider2<ConnectionStateTracker> connectionStateTrackerProvider;

  /**
   * The name says session data source, but the type is UserInfo.
   */
  private final Provider2<UserInfo> userSessionDataSourceProvider;

  public GeoComplyService_MembersInjector(
      Provider2<GeoComplyAnalytics> geoComplyAnalyticsProvider,
      Provider2<GeolocationServiceFactory> geolocationServiceFactoryProvider,
      Provider2<ConfigurationServiceFactoryImpl> configurationServiceFactoryProvider,
      Provider2<TechnicalErrorRepository> technicalErrorRepositoryProvider,
      Provider2<StringResourceRepository> stringResourceRepositoryProvider,
      Provider2<ConnectionStateTracker> connectionStateTrackerProvider,
      Provider2<UserInfo> userSessionDataSourceProvider) {
    this.geoComplyAnalyticsProvider = geoComplyAnalyticsProvider;
    this.geolocationServiceFactoryProvider = geolocationServiceFactoryProvider;
    this.configurationServiceFactoryProvider = configurationServiceFactoryProvider;
    this.technicalErrorRepositoryProvider = technicalErrorRepositoryProvider;
    this.stringResourceRepositoryProvider = stringResourceRepositoryProvider;
    this.connectionStateTrackerProvider = connectionStateTrackerProvider;
    this.userSessionDataSourceProvider = userSessionDataSourceProvider;
  }

  @Override
  public void injectMembers(GeoComplyService instance) {
    // Each provider is asked once per injectMembers call. The setters only assign, so the order of
    // these lines changes nothing.
    injectGeoComplyAnalytics(instance, geoComplyAnalyticsProvider.get());
    injectGeolocationServiceFactory(instance, geolocationServiceFactoryProvider.get());
    injectConfigurationServiceFactory(instance, configurationServiceFactoryProvider.get());
    injectTechnicalErrorRepository(instance, technicalErrorRepositoryProvider.get());
    injectStringResourceRepository(instance, stringResourceRepositoryProvider.get());
    injectConnectionStateTracker(instance, connectionStateTrackerProvider.get());
    injectUserSessionDataSource(instance, userSessionDataSourceProvider.get());
  }

  public static InstanceInjector<GeoComplyService> create(
      Provider2<GeoComplyAnalytics> geoComplyAnalyticsProvider,
      Provider2<GeolocationServiceFactory> geolocationServiceFactoryProvider,
      Provider2<ConfigurationServiceFactoryImpl> configurationServiceFactoryProvider,
      Provider2<TechnicalErrorRepository> technicalErrorRepositoryProvider,
      Provider2<StringResourceRepository> stringResourceRepositoryProvider,
      Provider2<ConnectionStateTracker> connectionStateTrackerProvider,
      Provider2<UserInfo> userSessionDataSourceProvider) {
    // Returned as InstanceInjector, so callers depend only on injectMembers.
    return new GeoComplyService_MembersInjector(geoComplyAnalyticsProvider, geolocationServiceFactoryProvider, configurationServiceFactoryProvider, technicalErrorRepositoryProvider, stringResourceRepositoryProvider, connectionStateTrackerProvider, userSessionDataSourceProvider);
  }

  /**
   * The static setters each overwrite one field with no null check. They can be called on their
   * own to set a single dependency.
   */
  public static void injectConfigurationServiceFactory(GeoComplyService instance,
      ConfigurationServiceFactoryImpl configurationServiceFactory) {
    instance.configurationServiceFactory = configurationServiceFactory;
  }

  public static void injectConnectionStateTracker(GeoComplyService instance,
      ConnectionStateTracker connectionStateTracker) {
    instance.connectionStateTracker = connectionStateTracker;
  }

  public static void injectGeoComplyAnalytics(GeoComplyService instance,
      GeoComplyAnalytics geoComplyAnalytics) {
    instance.geoComplyAnalytics = geoComplyAnalytics;
  }

  public static void injectGeolocationServiceFactory(GeoComplyService instance,
      GeolocationServiceFactory geolocationServiceFactory) {
    instance.geolocationServiceFactory = geolocationServiceFactory;
  }

  public static void injectStringResourceRepository(GeoComplyService instance,
      StringResourceRepository stringResourceRepository) {
    instance.stringResourceRepository = stringResourceRepository;
  }

  public static void injectTechnicalErrorRepository(GeoComplyService instance,
      TechnicalErrorRepository technicalErrorRepository) {
    instance.technicalErrorRepository = technicalErrorRepository;
  }

  public static void injectUserSessionDataSource(GeoComplyService instance,
      UserInfo userSessionDataSource) {
    // Assigned last, but no setter reads another field, so nothing depends on this order.
    instance.userSessionDataSource = userSessionDataSource;
  }
}
