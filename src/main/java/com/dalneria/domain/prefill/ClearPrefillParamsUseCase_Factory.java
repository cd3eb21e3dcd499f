/*
 * Builds ClearPrefillParamsUseCase objects around a PrefillParamsRepository. The factory stores
 * only the repository provider and calls it on every get(), so whether use cases share one
 * repository depends on what that provider returns. newInstance builds one directly from a
 * repository already in hand.
 */
package com.dalneria.domain.prefill;

import javax.inject.Provider;

import com.dalneria.domain.contracts.PrefillParamsRepository;

public final class ClearPrefillParamsUseCase_Factory implements Provider {
  private final Provider<PrefillParamsRepository> prefillParamsRepositoryProvider;

  public ClearPrefillParamsUseCase_Factory(
      Provider<PrefillParamsRepository> prefillParamsRepositoryProvider) {
    this.prefillParamsRepositoryProvider = prefillParamsRepositoryProvider;
  }

  @Override
  public ClearPrefillParamsUseCase get() {
    return newInstance(prefillParamsRepositoryProvider.get());
  }

  public static ClearPrefillParamsUseCase_Factory create(
      Provider<PrefillParamsRepository> prefillParamsRepositoryProvider) {
    return new ClearPrefillParamsUseCase_Factory(prefillParamsRepositoryProvider);
  }

  public static ClearPrefillParamsUseCase newInstance(
      PrefillParamsRepository prefillParamsRepository) {
    return new ClearPrefillParamsUseCase(prefillParamsRepository);
  }
}
