/*
 * Builds a MainViewModel from a single SendUiCommandUseCase provider. get() resolves the provider
 * once per call and hands the value to newInstance, which calls the constructor, so every get()
 * returns a new MainViewModel. create only forwards to the constructor.
 */
package com.dalneria.casino;

import javax.inject.Provider;
import com.dalneria.domain.usecases.SendUiCommandUseCase;

public final class MainViewModel_Factory implements Provider<MainViewModel> {
  private final Provider<SendUiCommandUseCase> sendUiCommandUseCaseProvider;

  public MainViewModel_Factory(Provider<SendUiCommandUseCase> sendUiCommandUseCaseProvider) {
    this.sendUiCommandUseCaseProvider = sendUiCommandUseCaseProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(sendUiCommandUseCaseProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<SendUiCommandUseCase> sendUiCommandUseCaseProvider) {
    return new MainViewModel_Factory(sendUiCommandUseCaseProvider);
  }

  public static MainViewModel newInstance(SendUiCommandUseCase sendUiCommandUseCase) {
    return new MainViewModel(sendUiCommandUseCase);
  }
}
