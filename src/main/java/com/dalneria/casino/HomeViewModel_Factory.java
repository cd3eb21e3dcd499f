/*
 * Builds HomeViewModel instances from nineteen javax.inject.Provider objects, one for each
 * constructor argument. The constructor, or the static create that only forwards to it, stores the
 * providers. Each later call to get() asks every provider for a value in the fixed field order and
 * hands the nineteen results to the static newInstance, which calls the HomeViewModel constructor.
 * newInstance can also be called directly with ready objects, bypassing the providers. No field
 * changes after construction, so one factory can serve any number of get() calls.
 */
package com.dalneria.casino;

import javax.inject.Provider;
import com.dalneria.configuration.ConfigurationRepository;
import com.dalneria.domain.account.AccountServiceFactory;
import com.dalneria.domain.configuration.ConfigurationServiceFactory;
import com.dalneria.domain.configuration.usecases.GetSystemUpdateUseCase;
import com.dalneria.domain.prefill.InjectPrefillParamsUseCase;
import com.dalneria.domain.usecases.GetNotificationToDisplayUseCase;
import com.dalneria.domain.usecases.GetUiCommandUseCase;
import com.dalneria.domain.usecases.LoadImageUseCase;
import com.dalneria.domain.usecases.RemoveShownNotificationUseCase;
import com.dalneria.domain.usecases.SaveImageIntoDirUseCase;
import com.dalneria.domain.usecases.SendAppEventUseCase;
import com.dalneria.domain.usecases.SendUiCommandUseCase;
import com.dalneria.logging.domain.Logger;
import com.dalneria.navigation.usecases.GetNavigationItemsUseCase;
import com.dalneria.technicalerror.repository.TechnicalErrorRepository;
import com.dalneria.domain.session.UserInfo;
import com.dalneria.domain.session.WebPageState;
import com.dalneria.analytics.MainAnalytics;
import com.dalneria.analytics.SocialMediaAnalytics;

/**
 * Implements Provider<HomeViewModel>, so the factory can be used anywhere a provider is expected.
 * Whether two get() calls share dependencies depends only on what the stored providers return.
 */
public final class HomeViewModel_Factory implements Provider<HomeViewModel> {
  /**
   * Supplies the first constructor argument. Like every field below, it is read only in get(),
   * once per call, and is never reassigned.
   */
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<TechnicalErrorRepository> technicalErrorRepositoryProvider;

  private final Provider<AccountServiceFactory> accountServiceFactoryProvider;

  private final Provider<RemoveShownNotificationUseCase> removeShownNotificationUseCaseProvider;

  private final Provider<GetNotificationToDisplayUseCase> getNotificationToDisplayUseCaseProvider;

  private final Provider<GetSystemUpdateUseCase> getSystemUpdateUseCaseProvider;

  private final Provider<GetNavigationItemsUseCase> getNavigationItemsUseCaseProvider;

  private final Provider<SendAppEventUseCase> sendAppEventUseCaseProvider;

  private final Provider<LoadImageUseCase> loadImageUseCaseProvider;

  private final Provider<SaveImageIntoDirUseCase> saveImageIntoDirUseCaseProvider;

  private final Provider<GetUiCommandUseCase> getUiCommandUseCaseProvider;

  private final Provider<InjectPrefillParamsUseCase> injectPrefillParamsUseCaseProvider;

  private final Provider<MainAnalytics> mainAnalyticsProvider;

  private final Provider<SocialMediaAnalytics> socialMediaAnalyticsProvider;

  private final Provider<SendUiCommandUseCase> sendUiCommandUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Yields the UserInfo value that get() passes as newInstance's userSessionDataSource argument,
   * in the seventeenth position.
   */
  private final Provider<UserInfo> userSessionDataSourceProvider;

  /**
   * Yields the WebPageState value that get() passes as newInstance's webSessionStateDataCache
   * argument, in the eighteenth position.
   */
  private final Provider<WebPageState> webSessionStateDataCacheProvider;

  private final Provider<ConfigurationServiceFactory> configurationServiceFactoryProvider;

  /**
   * Stores the providers without calling or checking them. A null provider is accepted here and
   * fails with a NullPointerException only when get() dereferences it. Nothing is resolved at
   * construction, so building the factory stays cheap even if a dependency is costly to create.
   */
  public HomeViewModel_Factory(Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TechnicalErrorRepository> technicalErrorRepositoryProvider,
      Provider<AccountServiceFactory> accountServiceFactoryProvider,
      Provider<RemoveShownNotificationUseCase> removeShownNotificationUseCaseProvider,
      Provider<GetNotificationToDisplayUseCase> getNotificationToDisplayUseCaseProvider,
      Provider<GetSystemUpdateUseCase> getSystemUpdateUseCaseProvider,
      Provider<GetNavigationItemsUseCase> getNavigationItemsUseCaseProvider,
      Provider<SendAppEventUseCase> sendAppEventUseCaseProvider,
      Provider<LoadImageUseCase> loadImageUseCaseProvider,
      Provider<SaveImageIntoDirUseCase> saveImageIntoDirUseCaseProvider,
      Provider<GetUiCommandUseCase> getUiCommandUseCaseProvider,
      Provider<InjectPrefillParamsUseCase> injectPrefillParamsUseCaseProvider,
      Provider<MainAnalytics> mainAnalyticsProvider,
      Provider<SocialMediaAnalytics> socialMediaAnalyticsProvider,
      Provider<SendUiCommandUseCase> sendUiCommandUseCaseProvider,
      Provider<Logger> loggerProvider, Provider<UserInfo> userSessionDataSourceProvider,
      Provider<WebPageState> webSessionStateDataCacheProvider,
      Provider<ConfigurationServiceFactory> configurationServiceFactoryProvider) {
    // These are plain assignments, and their order has no effect because no provider is called
    // until get().
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.technicalErrorRepositoryProvider = technicalErrorRepositoryProvider;
    this.accountServiceFactoryProvider = accountServiceFactoryProvider;
    this.removeShownNotificationUseCaseProvider = removeShownNotificationUseCaseProvider;
    this.getNotificationToDisplayUseCaseProvider = getNotificationToDisplayUseCaseProvider;
    this.getSystemUpdateUseCaseProvider = getSystemUpdateUseCaseProvider;
    this.getNavigationItemsUseCaseProvider = getNavigationItemsUseCaseProvider;
    this.sendAppEventUseCaseProvider = sendAppEventUseCaseProvider;
    this.loadImageUseCaseProvider = loadImageUseCaseProvider;
    this.saveImageIntoDirUseCaseProvider = saveImageIntoDirUseCaseProvider;
    this.getUiCommandUseCaseProvider = getUiCommandUseCaseProvider;
    this.injectPrefillParamsUseCaseProvider = injectPrefillParamsUseCaseProvider;
    this.mainAnalyticsProvider = mainAnalyticsProvider;
    this.socialMediaAnalyticsProvider = socialMediaAnalyticsProvider;
    this.sendUiCommandUseCaseProvider = sendUiCommandUseCaseProvider;
    this.loggerProvider = loggerProvider;
    this.userSessionDataSourceProvider = userSessionDataSourceProvider;
    this.webSessionStateDataCacheProvider = webSessionStateDataCacheProvider;
    this.configurationServiceFactoryProvider = configurationServiceFactoryProvider;
  }

  /**
   * Returns a distinct HomeViewModel on every call, because newInstance always uses the new
   * operator.
   */
  @Override
  public HomeViewModel get() {
    // Java evaluates arguments left to right, so the providers are called from the configuration
    // repository first to the configuration service factory last. If one throws, the exception
    // escapes and no HomeViewModel is built, while the providers already called have still run.
    // Every call repeats all nineteen lookups, so a provider that creates a new object on each
    // get() gives each HomeViewModel its own copy.
    return newInstance(configurationRepositoryProvider.get(), technicalErrorRepositoryProvider.get(), accountServiceFactoryProvider.get(), removeShownNotificationUseCaseProvider.get(), getNotificationToDisplayUseCaseProvider.get(), getSystemUpdateUseCaseProvider.get(), getNavigationItemsUseCaseProvider.get(), sendAppEventUseCaseProvider.get(), loadImageUseCaseProvider.get(), saveImageIntoDirUseCaseProvider.get(), getUiCommandUseCaseProvider.get(), injectPrefillParamsUseCaseProvider.get(), mainAnalyticsProvider.get(), socialMediaAnalyticsProvider.get(), sendUiCommandUseCaseProvider.get(), loggerProvider.get(), userSessionDataSourceProvider.get(), webSessionStateDataCacheProvider.get(), configurationServiceFactoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It adds no caching, so two create calls with
   * the same providers give two separate factories.
   */
  public static HomeViewModel_Factory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TechnicalErrorRepository> technicalErrorRepositoryProvider,
      Provider<AccountServiceFactory> accountServiceFactoryProvider,
      Provider<RemoveShownNotificationUseCase> removeShownNotificationUseCaseProvider,
      Provider<GetNotificationToDisplayUseCase> getNotificationToDisplayUseCaseProvider,
      Provider<GetSystemUpdateUseCase> getSystemUpdateUseCaseProvider,
      Provider<GetNavigationItemsUseCase> getNavigationItemsUseCaseProvider,
      Provider<SendAppEventUseCase> sendAppEventUseCaseProvider,
      Provider<LoadImageUseCase> loadImageUseCaseProvider,
      Provider<SaveImageIntoDirUseCase> saveImageIntoDirUseCaseProvider,
      Provider<GetUiCommandUseCase> getUiCommandUseCaseProvider,
      Provider<InjectPrefillParamsUseCase> injectPrefillParamsUseCaseProvider,
      Provider<MainAnalytics> mainAnalyticsProvider,
      Provider<SocialMediaAnalytics> socialMediaAnalyticsProvider,
      Provider<SendUiCommandUseCase> sendUiCommandUseCaseProvider,
      Provider<Logger> loggerProvider, Provider<UserInfo> userSessionDataSourceProvider,
      Provider<WebPageState> webSessionStateDataCacheProvider,
      Provider<ConfigurationServiceFactory> configurationServiceFactoryProvider) {
    return new HomeViewModel_Factory(configurationRepositoryProvider, technicalErrorRepositoryProvider, accountServiceFactoryProvider, removeShownNotificationUseCaseProvider, getNotificationToDisplayUseCaseProvider, getSystemUpdateUseCaseProvider, getNavigationItemsUseCaseProvider, sendAppEventUseCaseProvider, loadImageUseCaseProvider, saveImageIntoDirUseCaseProvider, getUiCommandUseCaseProvider, injectPrefillParamsUseCaseProvider, mainAnalyticsProvider, socialMediaAnalyticsProvider, sendUiCommandUseCaseProvider, loggerProvider, userSessionDataSourceProvider, webSessionStateDataCacheProvider, configurationServiceFactoryProvider);
  }

  /**
   * Builds a HomeViewModel straight from resolved dependencies, without any provider. The
   * arguments are forwarded unchanged and in the same order, so callers must match the
   * HomeViewModel constructor's parameter order, from configurationRepository through
   * configurationServiceFactory.
   */
  public static HomeViewModel newInstance(ConfigurationRepository configurationRepository,
      TechnicalErrorRepository technicalErrorRepository,
      AccountServiceFactory accountServiceFactory,
      RemoveShownNotificationUseCase removeShownNotificationUseCase,
      GetNotificationToDisplayUseCase getNotificationToDisplayUseCase,
      GetSystemUpdateUseCase getSystemUpdateUseCase,
      GetNavigationItemsUseCase getNavigationItemsUseCase, SendAppEventUseCase sendAppEventUseCase,
      LoadImageUseCase loadImageUseCase, SaveImageIntoDirUseCase saveImageIntoDirUseCase,
      GetUiCommandUseCase getUiCommandUseCase,
      InjectPrefillParamsUseCase injectPrefillParamsUseCase, MainAnalytics mainAnalytics,
      SocialMediaAnalytics socialMediaAnalytics, SendUiCommandUseCase sendUiCommandUseCase,
      Logger logger, UserInfo userSessionDataSource, WebPageState webSessionStateDataCache,
      ConfigurationServiceFactory configurationServiceFactory) {
    return new HomeViewModel(configurationRepository, technicalErrorRepository, accountServiceFactory, removeShownNotificationUseCase, getNotificationToDisplayUseCase, getSystemUpdateUseCase, getNavigationItemsUseCase, sendAppEventUseCase, loadImageUseCase, saveImageIntoDirUseCase, getUiCommandUseCase, injectPrefillParamsUseCase, mainAnalytics, socialMediaAnalytics, sendUiCommandUseCase, logger, userSessionDataSource, webSessionStateDataCache, configurationServiceFactory);
  }
}
