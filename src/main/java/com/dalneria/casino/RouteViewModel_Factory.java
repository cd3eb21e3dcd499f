package com.dalneria.casino;

import provision.InstanceSource;
import com.dalneria.configuration.ConfigurationRepository;
import com.dalneria.domain.appdeviceprovider.AppDeviceProvider;
import storage.KeyValueStorage;
import analytics.AppStartAnalytics;

/**
 * Builds a RouteViewModel from four sources, resolved anew on each get(), so every call yields a
 * new instance.
 */
public final class RouteViewModel_Factory implements InstanceSource<RouteViewModel> {
  private final InstanceSource<ConfigurationRepository> configRepositoryProvider;

  private final InstanceSource<KeyValueStorage> prefsProvider;

  private final InstanceSource<AppStartAnalytics> appStartAnalyticsProvider;

  /**
   * Source of AppDeviceProvider values. newInstance receives the resolved value as appDevice.
   */
  private final InstanceSource<AppDeviceProvider> appDeviceProvider;

  public RouteViewModel_Factory(InstanceSource<ConfigurationRepository> configRepositoryProvider,
      InstanceSource<KeyValueStorage> prefsProvider,
      InstanceSource<AppStartAnalytics> appStartAnalyticsProvider,
      InstanceSource<AppDeviceProvider> appDeviceProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.appStartAnalyticsProvider = appStartAnalyticsProvider;
    this.appDeviceProvider = appDeviceProvider;
  }

  @Override
  public RouteViewModel get() {
    return newInstance(configRepositoryProvider.get(), prefsProvider.get(), appStartAnalyticsProvider.get(), appDeviceProvider.get());
  }

  public static RouteViewModel_Factory create(
      InstanceSource<ConfigurationRepository> configRepositoryProvider,
      InstanceSource<KeyValueStorage> prefsProvider,
      InstanceSource<AppStartAnalytics> appStartAnalyticsProvider,
      InstanceSource<AppDeviceProvider> appDeviceProvider) {
    return new RouteViewModel_Factory(configRepositoryProvider, prefsProvider, appStartAnalyticsProvider, appDeviceProvider);
  }

  /**
   * Arguments reach the RouteViewModel constructor by position: configuration, storage, analytics,
   * device. Keep this order in the constructor, create and get() whenever a dependency is added or
   * moved.
   */
  public static RouteViewModel newInstance(ConfigurationRepository configRepository,
      KeyValueStorage prefs, AppStartAnalytics appStartAnalytics, AppDeviceProvider appDevice) {
    return new RouteViewModel(configRepository, prefs, appStartAnalytics, appDevice);
  }
}
