/*
 * Fills the injected fields of a HomeFragment from eighteen providers. create, or the constructor,
 * stores one Provider per dependency without calling any of them. injectMembers then calls each
 * provider's get once, in a fixed order, and passes the result to a static setter that assigns the
 * matching non-private field on the fragment directly. The setters are public and static, so a
 * single field can be set without building the whole injector. Whether get returns a shared or a
 * new instance depends on how each provider is bound, not on this class.
 */
package com.dalneria.casino;

import com.dalneria.configuration.ConfigurationRepository;
import com.dalneria.core.model.AppBrand;
import com.dalneria.di.qualifiers.Brand;
import com.dalneria.handler.WebViewHandler.WebViewHandlerFactory;
import com.dalneria.logging.domain.Logger;
import com.dalneria.network.api.MitekServiceFactory;
import com.dalneria.network.listeners.ConnectionStateTracker;
import com.dalneria.presentation.drawermenu.DrawerMenuRecyclerViewAdapter;
import com.dalneria.repository.GeoComplyLicenseRepository;
import com.dalneria.stringresource.repository.StringResourceRepository;
import com.dalneria.technicalerror.repository.TechnicalErrorRepository;
import com.dalneria.verification.VerificationWrapper.VerificationWrapperFactory;

import javax.inject.Provider;

import com.squareup.moshi.Moshi;

import dagger.MembersInjector;

import com.dalneria.analytics.AppEventsAnalytics;
import com.dalneria.analytics.MainAnalytics;
import com.dalneria.analytics.SideMenuAnalytics;

import com.dalneria.domain.session.UserInfo;
import com.dalneria.domain.session.WebPageState;

/**
 * Implements dagger's MembersInjector, whose single injectMembers method is the entry point. Every
 * field is final and is set once in the constructor.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  // Providers are held instead of values, so each injectMembers call asks again. An unscoped
  // binding therefore yields a new object for every fragment injected.
  private final Provider<DrawerMenuRecyclerViewAdapter> drawerMenuAdapterProvider;

  private final Provider<MainAnalytics> mainAnalyticsProvider;

  private final Provider<AppEventsAnalytics> appEventsAnalyticsProvider;

  private final Provider<SideMenuAnalytics> sideMenuAnalyticsProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<GeoComplyLicenseRepository> geoComplyLicenseRepositoryProvider;

  private final Provider<TechnicalErrorRepository> technicalErrorRepositoryProvider;

  private final Provider<StringResourceRepository> stringResourceRepositoryProvider;

  private final Provider<MitekServiceFactory> mitekServiceFactoryProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<WebViewHandlerFactory> webViewHandlerFactoryProvider;

  private final Provider<ConnectionStateTracker> connectionStateTrackerProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<UserInfo> userInfoProvider;

  private final Provider<WebPageState> webPageStateProvider;

  private final Provider<AppBrand> appBrandProvider;

  private final Provider<VerificationWrapperFactory> verificationWrapperFactoryProvider;

  // Only stores the providers, so building the injector does no dependency work. An exception
  // thrown by a provider surfaces only later, inside injectMembers.
  public HomeFragment_MembersInjector(
      Provider<DrawerMenuRecyclerViewAdapter> drawerMenuAdapterProvider,
      Provider<MainAnalytics> mainAnalyticsProvider,
      Provider<AppEventsAnalytics> appEventsAnalyticsProvider,
      Provider<SideMenuAnalytics> sideMenuAnalyticsProvider,
      Provider<Moshi> moshiProvider,
      Provider<GeoComplyLicenseRepository> geoComplyLicenseRepositoryProvider,
      Provider<TechnicalErrorRepository> technicalErrorRepositoryProvider,
      Provider<StringResourceRepository> stringResourceRepositoryProvider,
      Provider<MitekServiceFactory> mitekServiceFactoryProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<WebViewHandlerFactory> webViewHandlerFactoryProvider,
      Provider<ConnectionStateTracker> connectionStateTrackerProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<Logger> loggerProvider, Provider<UserInfo> userInfoProvider,
      Provider<WebPageState> webPageStateProvider, Provider<AppBrand> appBrandProvider,
      Provider<VerificationWrapperFactory> verificationWrapperFactoryProvider) {
    this.drawerMenuAdapterProvider = drawerMenuAdapterProvider;
    this.mainAnalyticsProvider = mainAnalyticsProvider;
    this.appEventsAnalyticsProvider = appEventsAnalyticsProvider;
    this.sideMenuAnalyticsProvider = sideMenuAnalyticsProvider;
    this.moshiProvider = moshiProvider;
    this.geoComplyLicenseRepositoryProvider = geoComplyLicenseRepositoryProvider;
    this.technicalErrorRepositoryProvider = technicalErrorRepositoryProvider;
    this.stringResourceRepositoryProvider = stringResourceRepositoryProvider;
    this.mitekServiceFactoryProvider = mitekServiceFactoryProvider;
    this.authManagerProvider = authManagerProvider;
    this.webViewHandlerFactoryProvider = webViewHandlerFactoryProvider;
    this.connectionStateTrackerProvider = connectionStateTrackerProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.userInfoProvider = userInfoProvider;
    this.webPageStateProvider = webPageStateProvider;
    this.appBrandProvider = appBrandProvider;
    this.verificationWrapperFactoryProvider = verificationWrapperFactoryProvider;
  }

  // Static entry point for the component. Each parameter has a distinct Provider type, so passing
  // them in the wrong order fails to compile instead of wiring a field to the wrong dependency.
  public static MembersInjector<HomeFragment> create(
      Provider<DrawerMenuRecyclerViewAdapter> drawerMenuAdapterProvider,
      Provider<MainAnalytics> mainAnalyticsProvider,
      Provider<AppEventsAnalytics> appEventsAnalyticsProvider,
      Provider<SideMenuAnalytics> sideMenuAnalyticsProvider, Provider<Moshi> moshiProvider,
      Provider<GeoComplyLicenseRepository> geoComplyLicenseRepositoryProvider,
      Provider<TechnicalErrorRepository> technicalErrorRepositoryProvider,
      Provider<StringResourceRepository> stringResourceRepositoryProvider,
      Provider<MitekServiceFactory> mitekServiceFactoryProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<WebViewHandlerFactory> webViewHandlerFactoryProvider,
      Provider<ConnectionStateTracker> connectionStateTrackerProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<Logger> loggerProvider, Provider<UserInfo> userInfoProvider,
      Provider<WebPageState> webPageStateProvider, Provider<AppBrand> appBrandProvider,
      Provider<VerificationWrapperFactory> verificationWrapperFactoryProvider) {
    return new HomeFragment_MembersInjector(drawerMenuAdapterProvider, mainAnalyticsProvider, appEventsAnalyticsProvider, sideMenuAnalyticsProvider, moshiProvider, geoComplyLicenseRepositoryProvider, technicalErrorRepositoryProvider, stringResourceRepositoryProvider, mitekServiceFactoryProvider, authManagerProvider, webViewHandlerFactoryProvider, connectionStateTrackerProvider, configurationRepositoryProvider, loggerProvider, userInfoProvider, webPageStateProvider, appBrandProvider, verificationWrapperFactoryProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectDrawerMenuAdapter(instance, drawerMenuAdapterProvider.get());
    injectMainAnalytics(instance, mainAnalyticsProvider.get());
    injectAppEventsAnalytics(instance, appEventsAnalyticsProvider.get());
    injectSideMenuAnalytics(instance, sideMenuAnalyticsProvider.get());
    injectMoshi(instance, moshiProvider.get());
    injectGeoComplyLicenseRepository(instance, geoComplyLicenseRepositoryProvider.get());
    injectTechnicalErrorRepository(instance, technicalErrorRepositoryProvider.get());
    injectStringResourceRepository(instance, stringResourceRepositoryProvider.get());
    injectMitekServiceFactory(instance, mitekServiceFactoryProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectWebViewHandlerFactory(instance, webViewHandlerFactoryProvider.get());
    injectConnectionStateTracker(instance, connectionStateTrackerProvider.get());
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectUserInfo(instance, userInfoProvider.get());
    injectWebPageState(instance, webPageStateProvider.get());
    injectAppBrand(instance, appBrandProvider.get());
    // Last in the sequence. No step depends on another, because each setter writes a different
    // field.
    injectVerificationWrapperFactory(instance, verificationWrapperFactoryProvider.get());
  }

  // The Brand qualifier marks this setter, so the AppBrand it receives is the qualified binding
  // rather than an unqualified one.
  @Brand
  public static void injectAppBrand(HomeFragment instance, AppBrand appBrand) {
    instance.appBrand = appBrand;
  }

  public static void injectAppEventsAnalytics(HomeFragment instance,
      AppEventsAnalytics appEventsAnalytics) {
    instance.appEventsAnalytics = appEventsAnalytics;
  }

  public static void injectAuthManager(HomeFragment instance, AuthManager authManager) {
    // Each setter is a single assignment with no null check, so a null returned by a provider is
    // stored as it is.
    instance.authManager = authManager;
  }

  public static void injectConfigurationRepository(HomeFragment instance,
      ConfigurationRepository configurationRepository) {
    instance.configurationRepository = configurationRepository;
  }

  public static void injectConnectionStateTracker(HomeFragment instance,
      ConnectionStateTracker connectionStateTracker) {
    instance.connectionStateTracker = connectionStateTracker;
  }

  public static void injectDrawerMenuAdapter(HomeFragment instance,
      DrawerMenuRecyclerViewAdapter drawerMenuAdapter) {
    instance.drawerMenuAdapter = drawerMenuAdapter;
  }

  public static void injectGeoComplyLicenseRepository(HomeFragment instance,
      GeoComplyLicenseRepository geoComplyLicenseRepository) {
    instance.geoComplyLicenseRepository = geoComplyLicenseRepository;
  }

  public static void injectLogger(HomeFragment instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectMainAnalytics(HomeFragment instance, MainAnalytics mainAnalytics) {
    instance.mainAnalytics = mainAnalytics;
  }

  public static void injectMitekServiceFactory(HomeFragment instance,
      MitekServiceFactory mitekServiceFactory) {
    instance.mitekServiceFactory = mitekServiceFactory;
  }

  public static void injectMoshi(HomeFragment instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  public static void injectSideMenuAnalytics(HomeFragment instance,
      SideMenuAnalytics sideMenuAnalytics) {
    instance.sideMenuAnalytics = sideMenuAnalytics;
  }

  public static void injectStringResourceRepository(HomeFragment instance,
      StringResourceRepository stringResourceRepository) {
    instance.stringResourceRepository = stringResourceRepository;
  }

  public static void injectTechnicalErrorRepository(HomeFragment instance,
      TechnicalErrorRepository technicalErrorRepository) {
    instance.technicalErrorRepository = technicalErrorRepository;
  }

  public static void injectUserInfo(HomeFragment instance, UserInfo userInfo) {
    // UserInfo and WebPageState come from providers like the rest. Whether fragments share one
    // session object depends on the scope of those bindings.
    instance.userInfo = userInfo;
  }

  public static void injectVerificationWrapperFactory(HomeFragment instance,
      VerificationWrapperFactory verificationWrapperFactory) {
    instance.verificationWrapperFactory = verificationWrapperFactory;
  }

  public static void injectWebPageState(HomeFragment instance, WebPageState webPageState) {
    instance.webPageState = webPageState;
  }

  public static void injectWebViewHandlerFactory(HomeFragment instance,
      WebViewHandlerFactory webViewHandlerFactory) {
    // Stores the factory, not a handler. Creating the handler is left to the fragment.
    instance.webViewHandlerFactory = webViewHandlerFactory;
  }
}
