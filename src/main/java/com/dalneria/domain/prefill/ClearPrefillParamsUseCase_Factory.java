package com.dalneria.domain.prefill;

import inject.Provider2;

import com.dalneria.domain.contracts.PrefillParamsRepository;

/**
 * Each get() creates a new ClearPrefillParamsUseCase. Whether the PrefillParamsRepository is
 * shared depends entirely on what prefillParamsRepositoryProvider returns.
 */
public final class ClearPrefillParamsUseCase_Factory implements Provider2 {
  private final Provider2<PrefillParamsRepository> prefillParamsRepositoryProvider;

  public ClearPrefillParamsUseCase_Factory(
      Provider2<PrefillParamsRepository> prefillParamsRepositoryProvider) {
    this.prefillParamsRepositoryProvider = prefillParamsRepositoryProvider;
  }

  @Override
  public ClearPrefillParamsUseCase get() {
    // The provider is called here rather than in the constructor, so creating the factory resolves
    // no dependencies.
    return newInstance(prefillParamsRepositoryProvider.get());
  }

  public static ClearPrefillParamsUseCase_Factory create(
      Provider2<PrefillParamsRepository> prefillParamsRepositoryProvider) {
    return new ClearPrefillParamsUseCase_Factory(prefillParamsRepositoryProvider);
  }

  public static ClearPrefillParamsUseCase newInstance(
      PrefillParamsRepository prefillParamsRepository) {
    return new ClearPrefillParamsUseCase(prefillParamsRepository);
  }
}
