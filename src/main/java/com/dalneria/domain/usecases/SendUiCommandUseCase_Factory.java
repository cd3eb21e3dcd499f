/*
 * Builds SendUiCommandUseCase from a UiCommandsRepository resolved on each get() call. It takes
 * the same repository type as GetUiCommandUseCase_Factory, and newInstance lets a caller pass an
 * already resolved repository.
 */
package com.dalneria.domain.usecases;

import javax.inject.Provider;

import com.dalneria.domain.contracts.UiCommandsRepository;

public final class SendUiCommandUseCase_Factory implements Provider {
  private final Provider<UiCommandsRepository> repositoryProvider;

  public SendUiCommandUseCase_Factory(Provider<UiCommandsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendUiCommandUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SendUiCommandUseCase_Factory create(
      Provider<UiCommandsRepository> repositoryProvider) {
    return new SendUiCommandUseCase_Factory(repositoryProvider);
  }

  public static SendUiCommandUseCase newInstance(UiCommandsRepository repository) {
    return new SendUiCommandUseCase(repository);
  }
}
