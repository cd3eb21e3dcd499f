/*
 * Creates UpdateCageCodeUseCase objects from five collaborators: a ConfigurationRepository, a
 * StringResourceRepository, a SessionServiceFactory, a Logger and a UserInfo. Each collaborator
 * has its own provider, stored at construction time. get() resolves all five and forwards them to
 * newInstance(), which calls the use case constructor with the values in the same order. create()
 * is a static shorthand for the constructor.
 */
package com.dalneria.selectcage.domain;

import javax.inject.Provider;

import com.dalneria.configuration.ConfigurationRepository;
import com.dalneria.domain.session.SessionServiceFactory;
import com.dalneria.logging.domain.Logger;
import com.dalneria.stringresource.repository.StringResourceRepository;

import com.dalneria.domain.session.UserInfo;

public final class UpdateCageCodeUseCase_Factory implements Provider<UpdateCageCodeUseCase> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<StringResourceRepository> stringResourceRepositoryProvider;

  private final Provider<SessionServiceFactory> sessionServiceFactoryProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * The UserInfo provider is the fifth and last dependency, and get() passes its value as the
   * final constructor argument.
   */
  private final Provider<UserInfo> userSessionDataSourceProvider;

  public UpdateCageCodeUseCase_Factory(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<StringResourceRepository> stringResourceRepositoryProvider,
      Provider<SessionServiceFactory> sessionServiceFactoryProvider,
      Provider<Logger> loggerProvider, Provider<UserInfo> userSessionDataSourceProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.stringResourceRepositoryProvider = stringResourceRepositoryProvider;
    this.sessionServiceFactoryProvider = sessionServiceFactoryProvider;
    this.loggerProvider = loggerProvider;
    this.userSessionDataSourceProvider = userSessionDataSourceProvider;
  }

  @Override
  public UpdateCageCodeUseCase get() {
    // All five providers are called on every get(), from left to right. If one throws, the later
    // ones are not queried and no use case is created.
    return newInstance(configurationRepositoryProvider.get(), stringResourceRepositoryProvider.get(), sessionServiceFactoryProvider.get(), loggerProvider.get(), userSessionDataSourceProvider.get());
  }

  public static UpdateCageCodeUseCase_Factory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<StringResourceRepository> stringResourceRepositoryProvider,
      Provider<SessionServiceFactory> sessionServiceFactoryProvider,
      Provider<Logger> loggerProvider, Provider<UserInfo> userSessionDataSourceProvider) {
    return new UpdateCageCodeUseCase_Factory(configurationRepositoryProvider, stringResourceRepositoryProvider, sessionServiceFactoryProvider, loggerProvider, userSessionDataSourceProvider);
  }

  /**
   * Arguments are forwarded to the constructor by position, so the order here fixes the order in
   * which get() must supply them.
   */
  public static UpdateCageCodeUseCase newInstance(ConfigurationRepository configurationRepository,
      StringResourceRepository stringResourceRepository,
      SessionServiceFactory sessionServiceFactory, Logger logger, UserInfo userSessionDataSource) {
    return new UpdateCageCodeUseCase(configurationRepository, stringResourceRepository, sessionServiceFactory, logger, userSessionDataSource);
  }
}
