/*
 * Builds GetUiCommandUseCase around a UiCommandsRepository fetched from the provider on each
 * get(). SendUiCommandUseCase_Factory takes the same repository type, so the two use cases share
 * it when the provider hands out a single instance.
 */
package com.dalneria.domain.usecases;

import javax.inject.Provider;

import com.dalneria.domain.contracts.UiCommandsRepository;

public final class GetUiCommandUseCase_Factory implements Provider {
  private final Provider<UiCommandsRepository> repositoryProvider;

  public GetUiCommandUseCase_Factory(Provider<UiCommandsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUiCommandUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetUiCommandUseCase_Factory create(
      Provider<UiCommandsRepository> repositoryProvider) {
    return new GetUiCommandUseCase_Factory(repositoryProvider);
  }

  public static GetUiCommandUseCase newInstance(UiCommandsRepository repository) {
    return new GetUiCommandUseCase(repository);
  }
}
