/*
 * Sets seven fields on an existing GeoComplyService after the service object has been created. The
 * constructor or create stores one provider per field. injectMembers reads every provider once per
 * call and passes each value to a matching public static setter that writes the service's field
 * directly. Because the setters are static, values can be set without any providers. No value is
 * checked for null on this path.
 */
package com.dalneria.service;

import javax.inject.Provider;

import com.dalneria.data.configuration.repository.ConfigurationServiceFactoryImpl;
import com.dalneria.network.api.GeolocationServiceFactory;
import com.dalneria.network.listeners.ConnectionStateTracker;
import com.dalneria.stringresource.repository.StringResourceRepository;
import com.dalneria.technicalerror.repository.TechnicalErrorRepository;

import dagger.MembersInjector;

import com.dalneria.analytics.GeoComplyAnalytics;

import com.dalneria.domain.session.UserInfo;

public final class GeoComplyService_MembersInjector implements MembersInjector<GeoComplyService> {
  /**
   * Providers rather than values are kept, so each lookup happens inside injectMembers once per
   * injected service.
   */
  private final Provider<GeoComplyAnalytics> geoComplyAnalyticsProvider;

  private final Provider<GeolocationServiceFactory> geolocationServiceFactoryProvider;

  /**
   * This is typed as the ConfigurationServiceFactoryImpl class, so the binding must supply that
   * class or a subclass of it.
   */
  private final Provider<ConfigurationServiceFactoryImpl> configurationServiceFactoryProvider;

  private final Provider<TechnicalErrorRepository> technicalErrorRepositoryProvider;

  private final Provider<StringResourceRepository> stringResourceRepositoryProvider;

  private final Provider<ConnectionStateTracker> connectionStateTrackerProvider;

  /**
   * It holds a UserInfo provider under the name userSessionDataSource, and
   * injectUserSessionDataSource writes it into the service field of that name.
   */
  private final Provider<UserInfo> userSessionDataSourceProvider;

  public GeoComplyService_MembersInjector(
      Provider<GeoComplyAnalytics> geoComplyAnalyticsProvider,
      Provider<GeolocationServiceFactory> geolocationServiceFactoryProvider,
      Provider<ConfigurationServiceFactoryImpl> configurationServiceFactoryProvider,
      Provider<TechnicalErrorRepository> technicalErrorRepositoryProvider,
      Provider<StringResourceRepository> stringResourceRepositoryProvider,
      Provider<ConnectionStateTracker> connectionStateTrackerProvider,
      Provider<UserInfo> userSessionDataSourceProvider) {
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
    // Every provider is called in this fixed order. If a get() throws partway, the fields already
    // written keep their new values and the later ones are left as they were.
    injectGeoComplyAnalytics(instance, geoComplyAnalyticsProvider.get());
    injectGeolocationServiceFactory(instance, geolocationServiceFactoryProvider.get());
    injectConfigurationServiceFactory(instance, configurationServiceFactoryProvider.get());
    injectTechnicalErrorRepository(instance, technicalErrorRepositoryProvider.get());
    injectStringResourceRepository(instance, stringResourceRepositoryProvider.get());
    injectConnectionStateTracker(instance, connectionStateTrackerProvider.get());
    injectUserSessionDataSource(instance, userSessionDataSourceProvider.get());
  }

  /**
   * This is equivalent to the constructor and exists for callers that hold only the providers.
   */
  public static MembersInjector<GeoComplyService> create(
      Provider<GeoComplyAnalytics> geoComplyAnalyticsProvider,
      Provider<GeolocationServiceFactory> geolocationServiceFactoryProvider,
      Provider<ConfigurationServiceFactoryImpl> configurationServiceFactoryProvider,
      Provider<TechnicalErrorRepository> technicalErrorRepositoryProvider,
      Provider<StringResourceRepository> stringResourceRepositoryProvider,
      Provider<ConnectionStateTracker> connectionStateTrackerProvider,
      Provider<UserInfo> userSessionDataSourceProvider) {
    // Returned as MembersInjector, so callers depend only on injectMembers.
    return new GeoComplyService_MembersInjector(geoComplyAnalyticsProvider, geolocationServiceFactoryProvider, configurationServiceFactoryProvider, technicalErrorRepositoryProvider, stringResourceRepositoryProvider, connectionStateTrackerProvider, userSessionDataSourceProvider);
  }

  /**
   * Each setter here is a plain field write, so the service's fields must be visible to this
   * package and cannot be private.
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

  /**
   * A null UserInfo is written unchanged because nothing checks it here.
   */
  public static void injectUserSessionDataSource(GeoComplyService instance,
      UserInfo userSessionDataSource) {
    instance.userSessionDataSource = userSessionDataSource;
  }
}
