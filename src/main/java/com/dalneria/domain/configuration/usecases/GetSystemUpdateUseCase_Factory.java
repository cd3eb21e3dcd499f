package com.dalneria.domain.configuration.usecases;

import inject.Provider2;

import com.dalneria.domain.configuration.ConfigurationServiceFactory;

/**
 * Nothing is cached here. Each get() returns a new GetSystemUpdateUseCase around whatever
 * repositoryProvider returns at that moment.
 */
public final class GetSystemUpdateUseCase_Factory implements Provider2 {
  private final Provider2<ConfigurationServiceFactory> repositoryProvider;

  public GetSystemUpdateUseCase_Factory(
      Provider2<ConfigurationServiceFactory> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSystemUpdateUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetSystemUpdateUseCase_Factory create(
      Provider2<ConfigurationServiceFactory> repositoryProvider) {
    return new GetSystemUpdateUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case from a repository that is already resolved, bypassing the provider.
   */
  public static GetSystemUpdateUseCase newInstance(ConfigurationServiceFactory repository) {
    return new GetSystemUpdateUseCase(repository);
  }
}
