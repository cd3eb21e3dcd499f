/*
 * Builds a GetSystemUpdateUseCase from a ConfigurationServiceFactory taken from the injected
 * provider each time get() runs, so each call yields a new use case object. newInstance skips the
 * provider when the caller already holds the dependency.
 */
package com.dalneria.domain.configuration.usecases;

import javax.inject.Provider;

import com.dalneria.domain.configuration.ConfigurationServiceFactory;

public final class GetSystemUpdateUseCase_Factory implements Provider {
  private final Provider<ConfigurationServiceFactory> repositoryProvider;

  public GetSystemUpdateUseCase_Factory(
      Provider<ConfigurationServiceFactory> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSystemUpdateUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetSystemUpdateUseCase_Factory create(
      Provider<ConfigurationServiceFactory> repositoryProvider) {
    return new GetSystemUpdateUseCase_Factory(repositoryProvider);
  }

  public static GetSystemUpdateUseCase newInstance(ConfigurationServiceFactory repository) {
    return new GetSystemUpdateUseCase(repository);
  }
}
