package com.dalneria.repository;

import ad.a_2;

import com.dalneria.network.api.GeolocationServiceFactory;

import session.UserInfo;

/**
 * Keeps the two suppliers rather than their values, so each get() fetches the dependencies again
 * before building a repository.
 */
public final class GeoComplyLicenseRepository_Factory implements a_2<GeoComplyLicenseRepository> {
  private final a_2<GeolocationServiceFactory> geolocationServiceFactoryProvider;

  private final a_2<UserInfo> userSessionDataCacheProvider;

  public GeoComplyLicenseRepository_Factory(
      a_2<GeolocationServiceFactory> geolocationServiceFactoryProvider,
      a_2<UserInfo> userSessionDataCacheProvider) {
    this.geolocationServiceFactoryProvider = geolocationServiceFactoryProvider;
    this.userSessionDataCacheProvider = userSessionDataCacheProvider;
  }

  @Override
  public GeoComplyLicenseRepository get() {
    // Argument order must match the repository constructor: the geolocation service factory first,
    // then the user info.
    return newInstance(geolocationServiceFactoryProvider.get(), userSessionDataCacheProvider.get());
  }

  public static GeoComplyLicenseRepository_Factory create(
      a_2<GeolocationServiceFactory> geolocationServiceFactoryProvider,
      a_2<UserInfo> userSessionDataCacheProvider) {
    return new GeoComplyLicenseRepository_Factory(geolocationServiceFactoryProvider, userSessionDataCacheProvider);
  }

  public static GeoComplyLicenseRepository newInstance(GeolocationServiceFactory geolocationServiceFactory,
      UserInfo userSessionDataCache) {
    return new GeoComplyLicenseRepository(geolocationServiceFactory, userSessionDataCache);
  }
}
