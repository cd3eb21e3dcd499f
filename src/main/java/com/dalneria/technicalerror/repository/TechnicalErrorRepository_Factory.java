/*
 * Builds TechnicalErrorRepository instances for dependency injection from three providers: a
 * GeolocationServiceFactory, a GeoComplyTechnicalErrorDao and a UserInfo. The providers are stored
 * at construction and resolved only when get() runs, which forwards the resolved values through
 * newInstance() to the repository constructor. No instance is kept, so each get() produces a
 * separate repository.
 */
package com.dalneria.technicalerror.repository;

import javax.inject.Provider;

import com.dalneria.database.dao.GeoComplyTechnicalErrorDao;
import com.dalneria.network.api.GeolocationServiceFactory;

import com.dalneria.domain.session.UserInfo;

public final class TechnicalErrorRepository_Factory implements Provider<TechnicalErrorRepository> {
  private final Provider<GeolocationServiceFactory> geolocationServiceFactoryProvider;

  private final Provider<GeoComplyTechnicalErrorDao> geoComplyTechnicalErrorDaoProvider;

  private final Provider<UserInfo> userSessionDataSourceProvider;

  public TechnicalErrorRepository_Factory(
      Provider<GeolocationServiceFactory> geolocationServiceFactoryProvider,
      Provider<GeoComplyTechnicalErrorDao> geoComplyTechnicalErrorDaoProvider,
      Provider<UserInfo> userSessionDataSourceProvider) {
    this.geolocationServiceFactoryProvider = geolocationServiceFactoryProvider;
    this.geoComplyTechnicalErrorDaoProvider = geoComplyTechnicalErrorDaoProvider;
    this.userSessionDataSourceProvider = userSessionDataSourceProvider;
  }

  @Override
  public TechnicalErrorRepository get() {
    // Resolves the three providers in the order geolocation, DAO, user info, which matches the
    // constructor's parameter order.
    return newInstance(geolocationServiceFactoryProvider.get(), geoComplyTechnicalErrorDaoProvider.get(), userSessionDataSourceProvider.get());
  }

  public static TechnicalErrorRepository_Factory create(
      Provider<GeolocationServiceFactory> geolocationServiceFactoryProvider,
      Provider<GeoComplyTechnicalErrorDao> geoComplyTechnicalErrorDaoProvider,
      Provider<UserInfo> userSessionDataSourceProvider) {
    return new TechnicalErrorRepository_Factory(geolocationServiceFactoryProvider, geoComplyTechnicalErrorDaoProvider, userSessionDataSourceProvider);
  }

  /**
   * Direct construction path for callers that already hold the dependencies. The UserInfo value
   * fills the parameter named userSessionDataSource.
   */
  public static TechnicalErrorRepository newInstance(
      GeolocationServiceFactory geolocationServiceFactory,
      GeoComplyTechnicalErrorDao geoComplyTechnicalErrorDao, UserInfo userSessionDataSource) {
    return new TechnicalErrorRepository(geolocationServiceFactory, geoComplyTechnicalErrorDao, userSessionDataSource);
  }
}
