/*
 * Supplies SaveLogsToDBUseCase instances from four providers: a PortalLogsServiceFactory
 * repository, an AppDeviceProvider, the configuration repository and UserInfo. The providers are
 * only stored at construction. get() draws one value from each, in field order, and hands them to
 * newInstance, which constructs the use case, so each get() builds a new one.
 */
package com.dalneria.portallogs.domain.usecases;

import javax.inject.Provider;

import com.dalneria.configuration.ConfigurationRepository;
import com.dalneria.domain.appdeviceprovider.AppDeviceProvider;
import com.dalneria.portallogs.domain.repository.PortalLogsServiceFactory;

import com.dalneria.domain.session.UserInfo;

public final class SaveLogsToDBUseCase_Factory implements Provider<SaveLogsToDBUseCase> {
  /**
   * Typed as the PortalLogsServiceFactory interface rather than the concrete implementation, so
   * whatever binding the graph holds for that interface is used.
   */
  private final Provider<PortalLogsServiceFactory> repositoryProvider;

  private final Provider<AppDeviceProvider> appDeviceProvider;

  private final Provider<ConfigurationRepository> configRepositoryProvider;

  private final Provider<UserInfo> userInfoProvider;

  public SaveLogsToDBUseCase_Factory(Provider<PortalLogsServiceFactory> repositoryProvider,
      Provider<AppDeviceProvider> appDeviceProvider,
      Provider<ConfigurationRepository> configRepositoryProvider,
      Provider<UserInfo> userInfoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appDeviceProvider = appDeviceProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public SaveLogsToDBUseCase get() {
    // UserInfo is resolved here at build time, so the use case holds whichever UserInfo the
    // provider returns at that moment.
    return newInstance(repositoryProvider.get(), appDeviceProvider.get(), configRepositoryProvider.get(), userInfoProvider.get());
  }

  public static SaveLogsToDBUseCase_Factory create(
      Provider<PortalLogsServiceFactory> repositoryProvider,
      Provider<AppDeviceProvider> appDeviceProvider,
      Provider<ConfigurationRepository> configRepositoryProvider,
      Provider<UserInfo> userInfoProvider) {
    return new SaveLogsToDBUseCase_Factory(repositoryProvider, appDeviceProvider, configRepositoryProvider, userInfoProvider);
  }

  public static SaveLogsToDBUseCase newInstance(PortalLogsServiceFactory repository,
      AppDeviceProvider appDeviceProvider, ConfigurationRepository configRepository,
      UserInfo userInfo) {
    return new SaveLogsToDBUseCase(repository, appDeviceProvider, configRepository, userInfo);
  }
}
