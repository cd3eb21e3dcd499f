/*
 * Builds GetCageCodeUseCase objects around a ConfigurationRepository obtained from a provider.
 * create() captures the provider, get() resolves it at call time, and newInstance() constructs the
 * use case, so each get() returns a new instance.
 */
package com.dalneria.selectcage.domain;

import javax.inject.Provider;

import com.dalneria.configuration.ConfigurationRepository;

public final class GetCageCodeUseCase_Factory implements Provider<GetCageCodeUseCase> {
  private final Provider<ConfigurationRepository> repositoryProvider;

  public GetCageCodeUseCase_Factory(Provider<ConfigurationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCageCodeUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetCageCodeUseCase_Factory create(
      Provider<ConfigurationRepository> repositoryProvider) {
    return new GetCageCodeUseCase_Factory(repositoryProvider);
  }

  public static GetCageCodeUseCase newInstance(ConfigurationRepository repository) {
    return new GetCageCodeUseCase(repository);
  }
}
