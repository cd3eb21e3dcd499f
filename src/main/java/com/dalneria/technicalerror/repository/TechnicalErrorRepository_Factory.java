package com.dalneria.technicalerror.repository;

import di.Provider2;

import com.dalneria.database.dao.GeoComplyTechnicalErrorDao;
import com.dalneria.network.api.GeolocationServiceFactory;

import session.UserInfo;

/**
 * Builds a TechnicalErrorRepository. Every get() makes a new instance and queries each of the
 * three providers again.
 */
public final class TechnicalErrorRepository_Factory implements Provider2<TechnicalErrorRepository> {
  private final Provider2<GeolocationServiceFactory> geolocationServiceFactoryProvider;

  private final Provider2<GeoComplyTechnicalErrorDao> geoComplyTechnicalErrorDaoProvider;

  /**
   * Despite the field name, this provides UserInfo; it is passed through unchanged as the
   * repository's third argument.
   */
  private final Provider2<UserInfo> userSessionDataSourceProvider;

  public TechnicalErrorRepository_Factory(
      Provider2<GeolocationServiceFactory> geolocationServiceFactoryProvider,
      Provider2<GeoComplyTechnicalErrorDao> geoComplyTechnicalErrorDaoProvider,
      Provider2<UserInfo> userSessionDataSourceProvider) {
    this.geolocationServiceFactoryProvider = geolocationServiceFactoryProvider;
    this.geoComplyTechnicalErrorDaoProvider = geoComplyTechnicalErrorDaoProvider;
    this.userSessionDataSourceProvider = userSessionDataSourceProvider;
  }

  @Override
  public TechnicalErrorRepository get() {
    // Order must match the constructor: geolocation factory, then DAO, then user info.
    return newInstance(geolocationServiceFactoryProvider.get(), geoComplyTechnicalErrorDaoProvider.get(), userSessionDataSourceProvider.get());
  }

  public static TechnicalErrorRepository_Factory create(
      Provider2<GeolocationServiceFactory> geolocationServiceFactoryProvider,
      Provider2<GeoComplyTechnicalErrorDao> geoComplyTechnicalErrorDaoProvider,
      Provider2<UserInfo> userSessionDataSourceProvider) {
    // Only stores the providers; nothing is resolved until get().
    return new TechnicalErrorRepository_Factory(geolocationServiceFactoryProvider, geoComplyTechnicalErrorDaoProvider, userSessionDataSourceProvider);
  }

  public static TechnicalErrorRepository newInstance(
      GeolocationServiceFactory geolocationServiceFactory,
      GeoComplyTechnicalErrorDao geoComplyTechnicalErrorDao, UserInfo userSessionDataSource) {
    return new TechnicalErrorRepository(geolocationServiceFactory, geoComplyTechnicalErrorDao, userSessionDataSource);
  }
}
