/*
 * Fills the injectable fields of an ErrorFragment: injectMembers fetches an AppBrand from the held
 * provider and passes it to injectAppBrand, which assigns the fragment's appBrand field directly.
 */
package com.dalneria.error.presentation;

import javax.inject.Provider;

import com.dalneria.core.model.AppBrand;
import com.dalneria.di.qualifiers.Brand;

import dagger.MembersInjector;

public final class ErrorFragment_MembersInjector implements MembersInjector<ErrorFragment> {
  private final Provider<AppBrand> appBrandProvider;

  public ErrorFragment_MembersInjector(Provider<AppBrand> appBrandProvider) {
    this.appBrandProvider = appBrandProvider;
  }

  public static MembersInjector<ErrorFragment> create(Provider<AppBrand> appBrandProvider) {
    return new ErrorFragment_MembersInjector(appBrandProvider);
  }

  @Override
  public void injectMembers(ErrorFragment instance) {
    injectAppBrand(instance, appBrandProvider.get());
  }

  /**
   * Being static, it can set the field from any AppBrand value without a provider; the Brand
   * annotation marks the qualified binding.
   */
  @Brand
  public static void injectAppBrand(ErrorFragment instance, AppBrand appBrand) {
    instance.appBrand = appBrand;
  }
}
