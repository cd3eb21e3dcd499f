/*
 * Sets the brand-qualified AppBrand field on a LogFilterDialogFragment, taking a fresh value from
 * the provider on each injectMembers call.
 */
package com.dalneria.logging.presentation.filter;

import javax.inject.Provider;

import com.dalneria.core.model.AppBrand;
import com.dalneria.di.qualifiers.Brand;

import dagger.MembersInjector;

public final class LogFilterDialogFragment_MembersInjector implements MembersInjector<LogFilterDialogFragment> {
   private final Provider<AppBrand> appBrandProvider;

   public LogFilterDialogFragment_MembersInjector(Provider<AppBrand> appBrandProvider) {
      this.appBrandProvider = appBrandProvider;
   }

   public static MembersInjector<LogFilterDialogFragment> create(Provider<AppBrand> appBrandProvider) {
      return new LogFilterDialogFragment_MembersInjector(appBrandProvider);
   }

   /**
    * Static so callers can assign the field directly; it writes appBrand as given, with no null
    * check.
    */
   @Brand
   public static void injectAppBrand(LogFilterDialogFragment instance, AppBrand appBrand) {
      instance.appBrand = appBrand;
   }

   public void injectMembers(LogFilterDialogFragment instance) {
      injectAppBrand(instance, this.appBrandProvider.get());
   }
}
