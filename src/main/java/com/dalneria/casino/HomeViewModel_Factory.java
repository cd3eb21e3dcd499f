package com.dalneria.casino;

import provision.InstanceSource;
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
import session.UserInfo;
import session.WebPageState;
import analytics.MainAnalytics;
import analytics.SocialMediaAnalytics;

/**
 * Supplies HomeViewModel instances from nineteen instance sources, one per constructor argument.
 * Sources are held unresolved, and nothing is fetched until get() runs. A source that fails
 * therefore surfaces at get(), not when this factory is built.
 */
public final class HomeViewModel_Factory implements InstanceSource<HomeViewModel> {
  private final InstanceSource<ConfigurationRepository> configurationRepositoryProvider;

  private final InstanceSource<TechnicalErrorRepository> technicalErrorRepositoryProvider;

  private final InstanceSource<AccountServiceFactory> accountServiceFactoryProvider;

  private final InstanceSource<RemoveShownNotificationUseCase> removeShownNotificationUseCaseProvider;

  private final InstanceSource<GetNotificationToDisplayUseCase> getNotificationToDisplayUseCaseProvider;

  private final InstanceSource<GetSystemUpdateUseCase> getSystemUpdateUseCaseProvider;

  private final InstanceSource<GetNavigationItemsUseCase> getNavigationItemsUseCaseProvider;

  private final InstanceSource<SendAppEventUseCase> sendAppEventUseCaseProvider;

  private final InstanceSource<LoadImageUseCase> loadImageUseCaseProvider;

  private final InstanceSource<SaveImageIntoDirUseCase> saveImageIntoDirUseCaseProvider;

  private final InstanceSource<GetUiCommandUseCase> getUiCommandUseCaseProvider;

  private final InstanceSource<InjectPrefillParamsUseCase> injectPrefillParamsUseCaseProvider;

  private final InstanceSource<MainAnalytics> mainAnalyticsProvider;

  private final InstanceSource<SocialMediaAnalytics> socialMediaAnalyticsProvider;

  private final InstanceSource<SendUiCommandUseCase> sendUiCommandUseCaseProvider;

  private final InstanceSource<Logger> loggerProvider;

  private final InstanceSource<UserInfo> userSessionDataSourceProvider;

  private final InstanceSource<WebPageState> webSessionStateDataCacheProvider;

  private final InstanceSource<ConfigurationServiceFactory> configurationServiceFactoryProvider;

  /**
   * Stores each source as given, with no null check. A null source is noticed only when get()
   * dereferences it.
   */
  public HomeViewModel_Factory(InstanceSource<ConfigurationRepository> configurationRepositoryProvider,
      InstanceSource<TechnicalErrorRepository> technicalErrorRepositoryProvider,
      InstanceSource<AccountServiceFactory> accountServiceFactoryProvider,
      InstanceSource<RemoveShownNotificationUseCase> removeShownNotificationUseCaseProvider,
      InstanceSource<GetNotificationToDisplayUseCase> getNotificationToDisplayUseCaseProvider,
      InstanceSource<GetSystemUpdateUseCase> getSystemUpdateUseCaseProvider,
      InstanceSource<GetNavigationItemsUseCase> getNavigationItemsUseCaseProvider,
      InstanceSource<SendAppEventUseCase> sendAppEventUseCaseProvider,
      InstanceSource<LoadImageUseCase> loadImageUseCaseProvider,
      InstanceSource<SaveImageIntoDirUseCase> saveImageIntoDirUseCaseProvider,
      InstanceSource<GetUiCommandUseCase> getUiCommandUseCaseProvider,
      InstanceSource<InjectPrefillParamsUseCase> injectPrefillParamsUseCaseProvider,
      InstanceSource<MainAnalytics> mainAnalyticsProvider,
      InstanceSource<SocialMediaAnalytics> socialMediaAnalyticsProvider,
      InstanceSource<SendUiCommandUseCase> sendUiCommandUseCaseProvider,
      InstanceSource<Logger> loggerProvider, InstanceSource<UserInfo> userSessionDataSourceProvider,
      InstanceSource<WebPageState> webSessionStateDataCacheProvider,
      InstanceSource<ConfigurationServiceFactory> configurationServiceFactoryProvider) {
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

  @Override
  public HomeViewModel get() {
    // Resolves every source on each call, so each call yields a new HomeViewModel built from
    // whatever the sources return at that moment. Java evaluates the arguments left to right, so
    // the sources are asked in this order. That order matters only if a source has side effects.
    // Adding a dependency means a new field plus matching entries in the constructor, create, this
    // call and newInstance, all at the same position.
    return newInstance(configurationRepositoryProvider.get(), technicalErrorRepositoryProvider.get(), accountServiceFactoryProvider.get(), removeShownNotificationUseCaseProvider.get(), getNotificationToDisplayUseCaseProvider.get(), getSystemUpdateUseCaseProvider.get(), getNavigationItemsUseCaseProvider.get(), sendAppEventUseCaseProvider.get(), loadImageUseCaseProvider.get(), saveImageIntoDirUseCaseProvider.get(), getUiCommandUseCaseProvider.get(), injectPrefillParamsUseCaseProvider.get(), mainAnalyticsProvider.get(), socialMediaAnalyticsProvider.get(), sendUiCommandUseCaseProvider.get(), loggerProvider.get(), userSessionDataSourceProvider.get(), webSessionStateDataCacheProvider.get(), configurationServiceFactoryProvider.get());
  }

  /**
   * Does nothing beyond calling the constructor. Keep its parameter list in the same order as the
   * constructor's.
   */
  public static HomeViewModel_Factory create(
      InstanceSource<ConfigurationRepository> configurationRepositoryProvider,
      InstanceSource<TechnicalErrorRepository> technicalErrorRepositoryProvider,
      InstanceSource<AccountServiceFactory> accountServiceFactoryProvider,
      InstanceSource<RemoveShownNotificationUseCase> removeShownNotificationUseCaseProvider,
      InstanceSource<GetNotificationToDisplayUseCase> getNotificationToDisplayUseCaseProvider,
      InstanceSource<GetSystemUpdateUseCase> getSystemUpdateUseCaseProvider,
      InstanceSource<GetNavigationItemsUseCase> getNavigationItemsUseCaseProvider,
      InstanceSource<SendAppEventUseCase> sendAppEventUseCaseProvider,
      InstanceSource<LoadImageUseCase> loadImageUseCaseProvider,
      InstanceSource<SaveImageIntoDirUseCase> saveImageIntoDirUseCaseProvider,
      InstanceSource<GetUiCommandUseCase> getUiCommandUseCaseProvider,
      InstanceSource<InjectPrefillParamsUseCase> injectPrefillParamsUseCaseProvider,
      InstanceSource<MainAnalytics> mainAnalyticsProvider,
      InstanceSource<SocialMediaAnalytics> socialMediaAnalyticsProvider,
      InstanceSource<SendUiCommandUseCase> sendUiCommandUseCaseProvider,
      InstanceSource<Logger> loggerProvider, InstanceSource<UserInfo> userSessionDataSourceProvider,
      InstanceSource<WebPageState> webSessionStateDataCacheProvider,
      InstanceSource<ConfigurationServiceFactory> configurationServiceFactoryProvider) {
    return new HomeViewModel_Factory(configurationRepositoryProvider, technicalErrorRepositoryProvider, accountServiceFactoryProvider, removeShownNotificationUseCaseProvider, getNotificationToDisplayUseCaseProvider, getSystemUpdateUseCaseProvider, getNavigationItemsUseCaseProvider, sendAppEventUseCaseProvider, loadImageUseCaseProvider, saveImageIntoDirUseCaseProvider, getUiCommandUseCaseProvider, injectPrefillParamsUseCaseProvider, mainAnalyticsProvider, socialMediaAnalyticsProvider, sendUiCommandUseCaseProvider, loggerProvider, userSessionDataSourceProvider, webSessionStateDataCacheProvider, configurationServiceFactoryProvider);
  }

  /**
   * Builds a HomeViewModel from already-resolved values, for callers holding instances rather than
   * sources. Arguments reach the HomeViewModel constructor by position, so their order here must
   * follow that constructor exactly.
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
