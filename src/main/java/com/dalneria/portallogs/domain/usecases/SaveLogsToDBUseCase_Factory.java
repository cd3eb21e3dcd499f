package com.dalneria.portallogs.domain.usecases;

import ad.a_2;

import com.dalneria.configuration.ConfigurationRepository;
import com.dalneria.domain.appdeviceprovider.AppDeviceProvider;
import com.dalneria.portallogs.domain.repository.PortalLogsServiceFactory;

import userinfo.UserInfo;

/**
 * Builds a SaveLogsToDBUseCase from four dependencies, all fetched on each get() call. The
 * repository is typed as PortalLogsServiceFactory, so whatever the field supplies for that type is
 * used.
 */
public final class SaveLogsToDBUseCase_Factory implements a_2<SaveLogsToDBUseCase> {
  private final a_2<PortalLogsServiceFactory> repositoryProvider;

  private final a_2<AppDeviceProvider> appDeviceProvider;

  private final a_2<ConfigurationRepository> configRepositoryProvider;

  private final a_2<UserInfo> userInfoProvider;

  public SaveLogsToDBUseCase_Factory(a_2<PortalLogsServiceFactory> repositoryProvider,
      a_2<AppDeviceProvider> appDeviceProvider,
      a_2<ConfigurationRepository> configRepositoryProvider,
      a_2<UserInfo> userInfoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appDeviceProvider = appDeviceProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public SaveLogsToDBUseCase get() {
    // The four get() calls run in field order, so a failure in an earlier one stops the later ones
    // from running.
    return newInstance(repositoryProvider.get(), appDeviceProvider.get(), configRepositoryProvider.get(), userInfoProvider.get());
  }

  public static SaveLogsToDBUseCase_Factory create(
      a_2<PortalLogsServiceFactory> repositoryProvider,
      a_2<AppDeviceProvider> appDeviceProvider,
      a_2<ConfigurationRepository> configRepositoryProvider,
      a_2<UserInfo> userInfoProvider) {
    return new SaveLogsToDBUseCase_Factory(repositoryProvider, appDeviceProvider, configRepositoryProvider, userInfoProvider);
  }

  public static SaveLogsToDBUseCase newInstance(PortalLogsServiceFactory repository,
      AppDeviceProvider appDeviceProvider, ConfigurationRepository configRepository,
      UserInfo userInfo) {
    return new SaveLogsToDBUseCase(repository, appDeviceProvider, configRepository, userInfo);
  }
}
