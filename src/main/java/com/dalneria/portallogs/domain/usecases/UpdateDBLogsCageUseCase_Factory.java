/*
 * Supplies UpdateDBLogsCageUseCase instances from a PortalLogsServiceFactory provider and a
 * configuration repository provider. Both providers are stored at construction and only queried
 * inside get(), which reads the repository first and the configuration second, then constructs a
 * new use case through newInstance.
 */
package com.dalneria.portallogs.domain.usecases;

import javax.inject.Provider;

import com.dalneria.configuration.ConfigurationRepository;
import com.dalneria.portallogs.domain.repository.PortalLogsServiceFactory;

public final class UpdateDBLogsCageUseCase_Factory implements Provider<UpdateDBLogsCageUseCase> {
  private final Provider<PortalLogsServiceFactory> repositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public UpdateDBLogsCageUseCase_Factory(Provider<PortalLogsServiceFactory> repositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public UpdateDBLogsCageUseCase get() {
    return newInstance(repositoryProvider.get(), configurationRepositoryProvider.get());
  }

  public static UpdateDBLogsCageUseCase_Factory create(
      Provider<PortalLogsServiceFactory> repositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new UpdateDBLogsCageUseCase_Factory(repositoryProvider, configurationRepositoryProvider);
  }

  /**
   * Lets callers that hold both values build the use case directly; the arguments go to the
   * constructor unchanged and in the same order.
   */
  public static UpdateDBLogsCageUseCase newInstance(PortalLogsServiceFactory repository,
      ConfigurationRepository configurationRepository) {
    return new UpdateDBLogsCageUseCase(repository, configurationRepository);
  }
}
