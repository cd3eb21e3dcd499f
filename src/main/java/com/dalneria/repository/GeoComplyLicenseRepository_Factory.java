/*
 * Builds GeoComplyLicenseRepository objects for injection from a GeolocationServiceFactory and a
 * UserInfo. create() wraps the two providers once. get() resolves them in constructor order and
 * passes them on. newInstance() lets a caller that already holds the values skip the providers.
 */
package com.dalneria.repository;

import javax.inject.Provider;

import com.dalneria.network.api.GeolocationServiceFactory;

import com.dalneria.domain.session.UserInfo;

public final class GeoComplyLicenseRepository_Factory implements Provider<GeoComplyLicenseRepository> {
  private final Provider<GeolocationServiceFactory> geolocationServiceFactoryProvider;

  private final Provider<UserInfo> userSessionDataCacheProvider;

  public GeoComplyLicenseRepository_Factory(
      Provider<GeolocationServiceFactory> geolocationServiceFactoryProvider,
      Provider<UserInfo> userSessionDataCacheProvider) {
    this.geolocationServiceFactoryProvider = geolocationServiceFactoryProvider;
    this.userSessionDataCacheProvider = userSessionDataCacheProvider;
  }

  @Override
  public GeoComplyLicenseRepository get() {
    // Both providers are queried on every call. Whether the repository shares its dependencies
    // with other objects therefore depends on how those providers are scoped.
    return newInstance(geolocationServiceFactoryProvider.get(), userSessionDataCacheProvider.get());
  }

  public static GeoComplyLicenseRepository_Factory create(
      Provider<GeolocationServiceFactory> geolocationServiceFactoryProvider,
      Provider<UserInfo> userSessionDataCacheProvider) {
    return new GeoComplyLicenseRepository_Factory(geolocationServiceFactoryProvider, userSessionDataCacheProvider);
  }

  public static GeoComplyLicenseRepository newInstance(GeolocationServiceFactory geolocationServiceFactory,
      UserInfo userSessionDataCache) {
    return new GeoComplyLicenseRepository(geolocationServiceFactory, userSessionDataCache);
  }
}
