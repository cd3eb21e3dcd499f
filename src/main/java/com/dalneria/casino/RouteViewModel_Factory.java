/*
 * Builds RouteViewModel instances from four providers: a configuration repository, key-value
 * storage, app-start analytics and an AppDeviceProvider. get() resolves all four in that order on
 * every call and passes them to newInstance, which always constructs a new RouteViewModel.
 * newInstance can also be used directly with ready objects.
 */
package com.dalneria.casino;

import javax.inject.Provider;
import com.dalneria.configuration.ConfigurationRepository;
import com.dalneria.domain.appdeviceprovider.AppDeviceProvider;
import com.dalneria.data.storage.KeyValueStorage;
import com.dalneria.analytics.AppStartAnalytics;

public final class RouteViewModel_Factory implements Provider<RouteViewModel> {
  private final Provider<ConfigurationRepository> configRepositoryProvider;

  /**
   * Supplies the KeyValueStorage that get() passes on as the prefs argument.
   */
  private final Provider<KeyValueStorage> prefsProvider;

  private final Provider<AppStartAnalytics> appStartAnalyticsProvider;

  /**
   * Holds a Provider whose value is itself an AppDeviceProvider. get() passes that value as
   * newInstance's appDevice argument.
   */
  private final Provider<AppDeviceProvider> appDeviceProvider;

  public RouteViewModel_Factory(Provider<ConfigurationRepository> configRepositoryProvider,
      Provider<KeyValueStorage> prefsProvider,
      Provider<AppStartAnalytics> appStartAnalyticsProvider,
      Provider<AppDeviceProvider> appDeviceProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.appStartAnalyticsProvider = appStartAnalyticsProvider;
    this.appDeviceProvider = appDeviceProvider;
  }

  @Override
  public RouteViewModel get() {
    // If any provider throws, the exception escapes and no RouteViewModel is built.
    return newInstance(configRepositoryProvider.get(), prefsProvider.get(), appStartAnalyticsProvider.get(), appDeviceProvider.get());
  }

  public static RouteViewModel_Factory create(
      Provider<ConfigurationRepository> configRepositoryProvider,
      Provider<KeyValueStorage> prefsProvider,
      Provider<AppStartAnalytics> appStartAnalyticsProvider,
      Provider<AppDeviceProvider> appDeviceProvider) {
    return new RouteViewModel_Factory(configRepositoryProvider, prefsProvider, appStartAnalyticsProvider, appDeviceProvider);
  }

  public static RouteViewModel newInstance(ConfigurationRepository configRepository,
      KeyValueStorage prefs, AppStartAnalytics appStartAnalytics, AppDeviceProvider appDevice) {
    return new RouteViewModel(configRepository, prefs, appStartAnalytics, appDevice);
  }
}
