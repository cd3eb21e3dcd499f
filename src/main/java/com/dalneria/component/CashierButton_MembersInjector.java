/*
 * Fills the StringResourceRepository field of a CashierButton through the MembersInjector
 * contract. injectMembers takes a value from the held Provider and passes it to the static setter,
 * which callers can also use directly when they already hold a repository.
 */
package com.dalneria.component;

import com.dalneria.stringresource.repository.StringResourceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashierButton_MembersInjector implements MembersInjector<CashierButton> {
  private final Provider<StringResourceRepository> stringResourceRepositoryProvider;

  public CashierButton_MembersInjector(
      Provider<StringResourceRepository> stringResourceRepositoryProvider) {
    this.stringResourceRepositoryProvider = stringResourceRepositoryProvider;
  }

  @Override
  public void injectMembers(CashierButton instance) {
    // Provider.get runs on every injectMembers call, so the provider's own scoping decides whether
    // buttons share one repository.
    injectStringResourceRepository(instance, stringResourceRepositoryProvider.get());
  }

  public static MembersInjector<CashierButton> create(
      Provider<StringResourceRepository> stringResourceRepositoryProvider) {
    return new CashierButton_MembersInjector(stringResourceRepositoryProvider);
  }

  public static void injectStringResourceRepository(CashierButton instance,
      StringResourceRepository stringResourceRepository) {
    // Writes the field directly, so CashierButton must keep stringResourceRepository visible to
    // this package or this line stops compiling.
    instance.stringResourceRepository = stringResourceRepository;
  }
}
