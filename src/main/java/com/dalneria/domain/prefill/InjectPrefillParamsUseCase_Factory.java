/*
 * Builds InjectPrefillParamsUseCase objects from a PrefillParamsRepository, the same repository
 * type that ClearPrefillParamsUseCase_Factory takes, so the two use cases act on one repository
 * when the provider returns a single instance. get() resolves the provider on each call, and
 * newInstance accepts a repository directly.
 */
package com.dalneria.domain.prefill;

import javax.inject.Provider;

import com.dalneria.domain.contracts.PrefillParamsRepository;

public final class InjectPrefillParamsUseCase_Factory implements Provider {
  private final Provider<PrefillParamsRepository> prefillParamsRepositoryProvider;

  public InjectPrefillParamsUseCase_Factory(
      Provider<PrefillParamsRepository> prefillParamsRepositoryProvider) {
    this.prefillParamsRepositoryProvider = prefillParamsRepositoryProvider;
  }

  @Override
  public InjectPrefillParamsUseCase get() {
    return newInstance(prefillParamsRepositoryProvider.get());
  }

  public static InjectPrefillParamsUseCase_Factory create(
      Provider<PrefillParamsRepository> prefillParamsRepositoryProvider) {
    return new InjectPrefillParamsUseCase_Factory(prefillParamsRepositoryProvider);
  }

  public static InjectPrefillParamsUseCase newInstance(
      PrefillParamsRepository prefillParamsRepository) {
    return new InjectPrefillParamsUseCase(prefillParamsRepository);
  }
}
