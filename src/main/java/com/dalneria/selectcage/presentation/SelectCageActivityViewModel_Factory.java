/*
 * Provides SelectCageActivityViewModel instances built around a GetCageCodeUseCase. The factory
 * keeps the use case provider from create() or its constructor. On each get() it resolves that
 * provider and passes the value to newInstance(), so each call creates a separate view model.
 */
package com.dalneria.selectcage.presentation;

import javax.inject.Provider;

import com.dalneria.selectcage.domain.GetCageCodeUseCase;

public final class SelectCageActivityViewModel_Factory implements Provider<SelectCageActivityViewModel> {
  private final Provider<GetCageCodeUseCase> getCageCodeUseCaseProvider;

  public SelectCageActivityViewModel_Factory(
      Provider<GetCageCodeUseCase> getCageCodeUseCaseProvider) {
    this.getCageCodeUseCaseProvider = getCageCodeUseCaseProvider;
  }

  @Override
  public SelectCageActivityViewModel get() {
    return newInstance(getCageCodeUseCaseProvider.get());
  }

  public static SelectCageActivityViewModel_Factory create(
      Provider<GetCageCodeUseCase> getCageCodeUseCaseProvider) {
    return new SelectCageActivityViewModel_Factory(getCageCodeUseCaseProvider);
  }

  public static SelectCageActivityViewModel newInstance(GetCageCodeUseCase getCageCodeUseCase) {
    return new SelectCageActivityViewModel(getCageCodeUseCase);
  }
}
