package com.dalneria.domain.usecases;

import inject.Provider2;

import com.dalneria.domain.contracts.UiCommandsRepository;

/**
 * Each get() builds a new SendUiCommandUseCase. It shares a UiCommandsRepository with the reading
 * use case only if repositoryProvider returns the same instance.
 */
public final class SendUiCommandUseCase_Factory implements Provider2 {
  private final Provider2<UiCommandsRepository> repositoryProvider;

  public SendUiCommandUseCase_Factory(Provider2<UiCommandsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendUiCommandUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SendUiCommandUseCase_Factory create(
      Provider2<UiCommandsRepository> repositoryProvider) {
    return new SendUiCommandUseCase_Factory(repositoryProvider);
  }

  public static SendUiCommandUseCase newInstance(UiCommandsRepository repository) {
    return new SendUiCommandUseCase(repository);
  }
}
