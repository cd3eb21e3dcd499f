/*
 * Supplies GetConfigurationUseCase instances that wrap a ConfigurationRepository. The repository
 * provider is kept from construction or create() and is asked for a value only when get() runs.
 * newInstance() does the construction and can also be called directly with a repository already in
 * hand.
 */
package com.dalneria.selectcage.domain;

import javax.inject.Provider;

import com.dalneria.configuration.ConfigurationRepository;

public final class GetConfigurationUseCase_Factory implements Provider<GetConfigurationUseCase> {
  private final Provider<ConfigurationRepository> repositoryProvider;

  public GetConfigurationUseCase_Factory(Provider<ConfigurationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetConfigurationUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetConfigurationUseCase_Factory create(
      Provider<ConfigurationRepository> repositoryProvider) {
    return new GetConfigurationUseCase_Factory(repositoryProvider);
  }

  public static GetConfigurationUseCase newInstance(ConfigurationRepository repository) {
    return new GetConfigurationUseCase(repository);
  }
}
