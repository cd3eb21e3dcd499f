package com.dalneria.domain.prefill;

import inject.Provider2;

import com.dalneria.domain.contracts.PrefillParamsRepository;

/**
 * Like ClearPrefillParamsUseCase_Factory, this draws from a PrefillParamsRepository provider. The
 * two use cases share state only if that provider returns the same instance.
 */
public final class InjectPrefillParamsUseCase_Factory implements Provider2 {
  private final Provider2<PrefillParamsRepository> prefillParamsRepositoryProvider;

  public InjectPrefillParamsUseCase_Factory(
      Provider2<PrefillParamsRepository> prefillParamsRepositoryProvider) {
    this.prefillParamsRepositoryProvider = prefillParamsRepositoryProvider;
  }

  @Override
  public InjectPrefillParamsUseCase get() {
    return newInstance(prefillParamsRepositoryProvider.get());
  }

  public static InjectPrefillParamsUseCase_Factory create(
      Provider2<PrefillParamsRepository> prefillParamsRepositoryProvider) {
    return new InjectPrefillParamsUseCase_Factory(prefillParamsRepositoryProvider);
  }

  /**
   * For callers that already hold a repository. No provider is involved.
   */
  public static InjectPrefillParamsUseCase newInstance(
      PrefillParamsRepository prefillParamsRepository) {
    return new InjectPrefillParamsUseCase(prefillParamsRepository);
  }
}
