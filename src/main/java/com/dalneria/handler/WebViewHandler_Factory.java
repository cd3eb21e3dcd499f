package com.dalneria.handler;

import com.dalneria.casino.DatadogConfigurator;
import com.dalneria.casino.HomeFragment;
import com.dalneria.casino.databinding.FragmentHomeBinding;
import com.dalneria.configuration.ConfigurationRepository;
import com.dalneria.crash.MonitoringAttributeManager;
import com.dalneria.domain.appdeviceprovider.AppDeviceProvider;
import com.dalneria.domain.rsieventbus.HandleRSIEventUseCase;
import com.dalneria.domain.usecases.SendAppEventUseCase;
import com.dalneria.handler.listeners.WebViewListener;
import com.dalneria.logging.domain.Logger;
import com.dalneria.portallogs.domain.usecases.UpdateDBLogsCageUseCase;
import com.dalneria.repository.GeoComplyLicenseRepository;
import com.dalneria.stringresource.repository.StringResourceRepository;
import com.dalneria.technicalerror.repository.TechnicalErrorRepository;

import com.dalneria.analytics.AppEventsAnalytics;
import com.dalneria.analytics.AppStartAnalytics;
import com.dalneria.analytics.BiometricAnalytics;
import com.dalneria.analytics.MainAnalytics;
import com.dalneria.data.storage.KeyValueStorage;
import com.dalneria.domain.session.UserInfo;
import com.dalneria.domain.session.WebPageState;
import javax.inject.Provider;

/**
 * Builds WebViewHandler instances. The fragment, binding and listener come from the caller at
 * creation time. The other eighteen dependencies come from the stored providers.
 */
public final class WebViewHandler_Factory {
  private final Provider<Logger> loggerProvider;

  private final Provider<KeyValueStorage> prefsProvider;

  private final Provider<GeoComplyLicenseRepository> geoComplyLicenseRepositoryProvider;

  private final Provider<TechnicalErrorRepository> technicalErrorRepositoryProvider;

  private final Provider<StringResourceRepository> stringResourceRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<AppStartAnalytics> appStartAnalyticsProvider;

  private final Provider<AppEventsAnalytics> appEventsAnalyticsProvider;

  private final Provider<MainAnalytics> mainAnalyticsProvider;

  private final Provider<BiometricAnalytics> biometricAnalyticsProvider;

  private final Provider<HandleRSIEventUseCase> handleRSIEventUseCaseProvider;

  private final Provider<UpdateDBLogsCageUseCase> updateDBLogsUseCaseProvider;

  private final Provider<SendAppEventUseCase> sendAppEventUseCaseProvider;

  private final Provider<MonitoringAttributeManager> monitoringAttributeManagerProvider;

  private final Provider<DatadogConfigurator> datadogConfiguratorProvider;

  private final Provider<UserInfo> userSessionInfoProvider;

  private final Provider<WebPageState> webSessionStateDataCacheProvider;

  private final Provider<AppDeviceProvider> appDeviceProvider;

  /**
   * Providers are stored without null checks. A null provider only fails with a
   * NullPointerException when get is called, not here.
   */
  public WebViewHandler_Factory(Provider<Logger> loggerProvider,
      Provider<KeyValueStorage> prefsProvider,
      Provider<GeoComplyLicenseRepository> geoComplyLicenseRepositoryProvider,
      Provider<TechnicalErrorRepository> technicalErrorRepositoryProvider,
      Provider<StringResourceRepository> stringResourceRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AppStartAnalytics> appStartAnalyticsProvider,
      Provider<AppEventsAnalytics> appEventsAnalyticsProvider,
      Provider<MainAnalytics> mainAnalyticsProvider,
      Provider<BiometricAnalytics> biometricAnalyticsProvider,
      Provider<HandleRSIEventUseCase> handleRSIEventUseCaseProvider,
      Provider<UpdateDBLogsCageUseCase> updateDBLogsUseCaseProvider,
      Provider<SendAppEventUseCase> sendAppEventUseCaseProvider,
      Provider<MonitoringAttributeManager> monitoringAttributeManagerProvider,
      Provider<DatadogConfigurator> datadogConfiguratorProvider,
      Provider<UserInfo> userSessionInfoProvider,
      Provider<WebPageState> webSessionStateDataCacheProvider,
      Provider<AppDeviceProvider> appDeviceProvider) {
    this.loggerProvider = loggerProvider;
    this.prefsProvider = prefsProvider;
    this.geoComplyLicenseRepositoryProvider = geoComplyLicenseRepositoryProvider;
    this.technicalErrorRepositoryProvider = technicalErrorRepositoryProvider;
    this.stringResourceRepositoryProvider = stringResourceRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.appStartAnalyticsProvider = appStartAnalyticsProvider;
    this.appEventsAnalyticsProvider = appEventsAnalyticsProvider;
    this.mainAnalyticsProvider = mainAnalyticsProvider;
    this.biometricAnalyticsProvider = biometricAnalyticsProvider;
    this.handleRSIEventUseCaseProvider = handleRSIEventUseCaseProvider;
    this.updateDBLogsUseCaseProvider = updateDBLogsUseCaseProvider;
    this.sendAppEventUseCaseProvider = sendAppEventUseCaseProvider;
    this.monitoringAttributeManagerProvider = monitoringAttributeManagerProvider;
    this.datadogConfiguratorProvider = datadogConfiguratorProvider;
    this.userSessionInfoProvider = userSessionInfoProvider;
    this.webSessionStateDataCacheProvider = webSessionStateDataCacheProvider;
    this.appDeviceProvider = appDeviceProvider;
  }

  /**
   * Static entry point that only forwards to the constructor. The parameter order must stay
   * identical to the constructor's, because arguments are passed by position.
   */
  public static WebViewHandler_Factory create(Provider<Logger> loggerProvider,
      Provider<KeyValueStorage> prefsProvider,
      Provider<GeoComplyLicenseRepository> geoComplyLicenseRepositoryProvider,
      Provider<TechnicalErrorRepository> technicalErrorRepositoryProvider,
      Provider<StringResourceRepository> stringResourceRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AppStartAnalytics> appStartAnalyticsProvider,
      Provider<AppEventsAnalytics> appEventsAnalyticsProvider,
      Provider<MainAnalytics> mainAnalyticsProvider,
      Provider<BiometricAnalytics> biometricAnalyticsProvider,
      Provider<HandleRSIEventUseCase> handleRSIEventUseCaseProvider,
      Provider<UpdateDBLogsCageUseCase> updateDBLogsUseCaseProvider,
      Provider<SendAppEventUseCase> sendAppEventUseCaseProvider,
      Provider<MonitoringAttributeManager> monitoringAttributeManagerProvider,
      Provider<DatadogConfigurator> datadogConfiguratorProvider,
      Provider<UserInfo> userSessionInfoProvider,
      Provider<WebPageState> webSessionStateDataCacheProvider,
      Provider<AppDeviceProvider> appDeviceProvider) {
    return new WebViewHandler_Factory(loggerProvider, prefsProvider, geoComplyLicenseRepositoryProvider, technicalErrorRepositoryProvider, stringResourceRepositoryProvider, configurationRepositoryProvider, appStartAnalyticsProvider, appEventsAnalyticsProvider, mainAnalyticsProvider, biometricAnalyticsProvider, handleRSIEventUseCaseProvider, updateDBLogsUseCaseProvider, sendAppEventUseCaseProvider, monitoringAttributeManagerProvider, datadogConfiguratorProvider, userSessionInfoProvider, webSessionStateDataCacheProvider, appDeviceProvider);
  }

  /**
   * Builds a handler directly from ready-made dependencies, without providers. The argument order
   * mirrors the WebViewHandler constructor exactly. The three caller-supplied values come first,
   * then the eighteen injected ones in field order.
   */
  public static WebViewHandler newInstance(HomeFragment parentFragment,
      FragmentHomeBinding binding, WebViewListener webViewListener, Logger logger,
      KeyValueStorage prefs, GeoComplyLicenseRepository geoComplyLicenseRepository,
      TechnicalErrorRepository technicalErrorRepository,
      StringResourceRepository stringResourceRepository,
      ConfigurationRepository configurationRepository, AppStartAnalytics appStartAnalytics,
      AppEventsAnalytics appEventsAnalytics, MainAnalytics mainAnalytics,
      BiometricAnalytics biometricAnalytics, HandleRSIEventUseCase handleRSIEventUseCase,
      UpdateDBLogsCageUseCase updateDBLogsUseCase, SendAppEventUseCase sendAppEventUseCase,
      MonitoringAttributeManager monitoringAttributeManager,
      DatadogConfigurator datadogConfigurator, UserInfo userSessionInfo,
      WebPageState webSessionStateDataCache, AppDeviceProvider appDeviceProvider) {
    return new WebViewHandler(parentFragment, binding, webViewListener, logger, prefs, geoComplyLicenseRepository, technicalErrorRepository, stringResourceRepository, configurationRepository, appStartAnalytics, appEventsAnalytics, mainAnalytics, biometricAnalytics, handleRSIEventUseCase, updateDBLogsUseCase, sendAppEventUseCase, monitoringAttributeManager, datadogConfigurator, userSessionInfo, webSessionStateDataCache, appDeviceProvider);
  }

  /**
   * Assisted creation. Only the three view-bound objects vary per call; everything else is drawn
   * from the providers. Calling this twice gives two separate handlers.
   */
  public WebViewHandler get(HomeFragment parentFragment, FragmentHomeBinding binding,
      WebViewListener webViewListener) {
    // Every provider's get runs once per handler built, in this order. Whether two handlers end up
    // sharing a dependency object depends on how that provider was bound, not on this factory. An
    // exception from any provider aborts creation before the WebViewHandler constructor runs.
    return newInstance(parentFragment, binding, webViewListener, loggerProvider.get(), prefsProvider.get(), geoComplyLicenseRepositoryProvider.get(), technicalErrorRepositoryProvider.get(), stringResourceRepositoryProvider.get(), configurationRepositoryProvider.get(), appStartAnalyticsProvider.get(), appEventsAnalyticsProvider.get(), mainAnalyticsProvider.get(), biometricAnalyticsProvider.get(), handleRSIEventUseCaseProvider.get(), updateDBLogsUseCaseProvider.get(), sendAppEventUseCaseProvider.get(), monitoringAttributeManagerProvider.get(), datadogConfiguratorProvider.get(), userSessionInfoProvider.get(), webSessionStateDataCacheProvider.get(), appDeviceProvider.get());
  }
}
