package com.dalneria.selectcage.domain;

import ad.a_2;

import com.dalneria.configuration.ConfigurationRepository;
import com.dalneria.domain.session.SessionServiceFactory;
import com.dalneria.logging.domain.Logger;
import com.dalneria.stringresource.repository.StringResourceRepository;

import session.UserInfo;

/**
 * Keeps five suppliers and asks all of them on each get(). Each use case therefore receives its
 * configuration, strings, session factory, logger and user info together.
 */
public final class UpdateCageCodeUseCase_Factory implements a_2<UpdateCageCodeUseCase> {
  private final a_2<ConfigurationRepository> configurationRepositoryProvider;

  private final a_2<StringResourceRepository> stringResourceRepositoryProvider;

  private final a_2<SessionServiceFactory> sessionServiceFactoryProvider;

  private final a_2<Logger> loggerProvider;

  private final a_2<UserInfo> userSessionDataSourceProvider;

  public UpdateCageCodeUseCase_Factory(
      a_2<ConfigurationRepository> configurationRepositoryProvider,
      a_2<StringResourceRepository> stringResourceRepositoryProvider,
      a_2<SessionServiceFactory> sessionServiceFactoryProvider,
      a_2<Logger> loggerProvider, a_2<UserInfo> userSessionDataSourceProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.stringResourceRepositoryProvider = stringResourceRepositoryProvider;
    this.sessionServiceFactoryProvider = sessionServiceFactoryProvider;
    this.loggerProvider = loggerProvider;
    this.userSessionDataSourceProvider = userSessionDataSourceProvider;
  }

  @Override
  public UpdateCageCodeUseCase get() {
    // The order here mirrors the use case constructor, with the logger fourth and the user info
    // last. The constructor and create() take the same order.
    return newInstance(configurationRepositoryProvider.get(), stringResourceRepositoryProvider.get(), sessionServiceFactoryProvider.get(), loggerProvider.get(), userSessionDataSourceProvider.get());
  }

  public static UpdateCageCodeUseCase_Factory create(
      a_2<ConfigurationRepository> configurationRepositoryProvider,
      a_2<StringResourceRepository> stringResourceRepositoryProvider,
      a_2<SessionServiceFactory> sessionServiceFactoryProvider,
      a_2<Logger> loggerProvider, a_2<UserInfo> userSessionDataSourceProvider) {
    return new UpdateCageCodeUseCase_Factory(configurationRepositoryProvider, stringResourceRepositoryProvider, sessionServiceFactoryProvider, loggerProvider, userSessionDataSourceProvider);
  }

  /**
   * Static entry point for callers that already hold all five dependencies and want to skip the
   * suppliers.
   */
  public static UpdateCageCodeUseCase newInstance(ConfigurationRepository configurationRepository,
      StringResourceRepository stringResourceRepository,
      SessionServiceFactory sessionServiceFactory, Logger logger, UserInfo userSessionDataSource) {
    return new UpdateCageCodeUseCase(configurationRepository, stringResourceRepository, sessionServiceFactory, logger, userSessionDataSource);
  }
}
