package com.dalneria.portallogs.domain.usecases;

import ad.a_2;

import com.dalneria.configuration.ConfigurationRepository;
import com.dalneria.portallogs.domain.repository.PortalLogsServiceFactory;

/**
 * Both fields are read only inside get(), so one factory can produce many use cases, each from
 * freshly fetched values.
 */
public final class UpdateDBLogsCageUseCase_Factory implements a_2<UpdateDBLogsCageUseCase> {
  private final a_2<PortalLogsServiceFactory> repositoryProvider;

  private final a_2<ConfigurationRepository> configurationRepositoryProvider;

  public UpdateDBLogsCageUseCase_Factory(a_2<PortalLogsServiceFactory> repositoryProvider,
      a_2<ConfigurationRepository> configurationRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public UpdateDBLogsCageUseCase get() {
    // If either field is null, this throws a NullPointerException; the constructor does not check.
    return newInstance(repositoryProvider.get(), configurationRepositoryProvider.get());
  }

  public static UpdateDBLogsCageUseCase_Factory create(
      a_2<PortalLogsServiceFactory> repositoryProvider,
      a_2<ConfigurationRepository> configurationRepositoryProvider) {
    return new UpdateDBLogsCageUseCase_Factory(repositoryProvider, configurationRepositoryProvider);
  }

  public static UpdateDBLogsCageUseCase newInstance(PortalLogsServiceFactory repository,
      ConfigurationRepository configurationRepository) {
    return new UpdateDBLogsCageUseCase(repository, configurationRepository);
  }
}
