/*
 * Fills three fields of an existing SelectCageFragment from Dagger providers instead of through
 * its constructor. The constructor or create stores the providers, and injectMembers asks each one
 * for a value only when it runs. Each value then goes to a public static setter that writes the
 * matching field. The setters can also be called directly with ready values and no providers at
 * all.
 */
package com.dalneria.selectcage.presentation;

import javax.inject.Provider;

import com.dalneria.core.model.AppBrand;
import com.dalneria.di.qualifiers.Brand;
import com.dalneria.domain.usecases.SendUiCommandUseCase;
import com.dalneria.stringresource.repository.StringResourceRepository;

import dagger.MembersInjector;

public final class SelectCageFragment_MembersInjector implements MembersInjector<SelectCageFragment> {
  /**
   * Providers are held rather than their values, so no lookup happens until a fragment is
   * injected.
   */
  private final Provider<StringResourceRepository> stringResourceRepositoryProvider;

  private final Provider<SendUiCommandUseCase> sendUiCommandUseCaseProvider;

  private final Provider<AppBrand> appBrandProvider;

  public SelectCageFragment_MembersInjector(
      Provider<StringResourceRepository> stringResourceRepositoryProvider,
      Provider<SendUiCommandUseCase> sendUiCommandUseCaseProvider,
      Provider<AppBrand> appBrandProvider) {
    this.stringResourceRepositoryProvider = stringResourceRepositoryProvider;
    this.sendUiCommandUseCaseProvider = sendUiCommandUseCaseProvider;
    this.appBrandProvider = appBrandProvider;
  }

  @Override
  public void injectMembers(SelectCageFragment instance) {
    // The fields are set in this order: repository, use case, brand. Each fragment gets its own
    // get() calls, and whether it shares values with another fragment depends on the providers'
    // scope. If a get() throws, the fields set before it keep their new values.
    injectStringResourceRepository(instance, stringResourceRepositoryProvider.get());
    injectSendUiCommandUseCase(instance, sendUiCommandUseCaseProvider.get());
    injectAppBrand(instance, appBrandProvider.get());
  }

  public static MembersInjector<SelectCageFragment> create(
      Provider<StringResourceRepository> stringResourceRepositoryProvider,
      Provider<SendUiCommandUseCase> sendUiCommandUseCaseProvider,
      Provider<AppBrand> appBrandProvider) {
    return new SelectCageFragment_MembersInjector(stringResourceRepositoryProvider, sendUiCommandUseCaseProvider, appBrandProvider);
  }

  @Brand
  public static void injectAppBrand(SelectCageFragment instance, AppBrand appBrand) {
    instance.appBrand = appBrand;
  }

  public static void injectSendUiCommandUseCase(SelectCageFragment instance,
      SendUiCommandUseCase sendUiCommandUseCase) {
    instance.sendUiCommandUseCase = sendUiCommandUseCase;
  }

  public static void injectStringResourceRepository(SelectCageFragment instance,
      StringResourceRepository stringResourceRepository) {
    instance.stringResourceRepository = stringResourceRepository;
  }
}
