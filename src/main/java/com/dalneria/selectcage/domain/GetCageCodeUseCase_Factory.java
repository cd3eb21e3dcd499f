package com.dalneria.selectcage.domain;

import ad.a_2;

import com.dalneria.configuration.ConfigurationRepository;

/**
 * Each get() builds a new use case around whatever repository the supplier returns. create() also
 * returns a new factory on every call.
 */
public final class GetCageCodeUseCase_Factory implements a_2<GetCageCodeUseCase> {
  private final a_2<ConfigurationRepository> repositoryProvider;

  public GetCageCodeUseCase_Factory(a_2<ConfigurationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCageCodeUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetCageCodeUseCase_Factory create(
      a_2<ConfigurationRepository> repositoryProvider) {
    return new GetCageCodeUseCase_Factory(repositoryProvider);
  }

  public static GetCageCodeUseCase newInstance(ConfigurationRepository repository) {
    return new GetCageCodeUseCase(repository);
  }
}
