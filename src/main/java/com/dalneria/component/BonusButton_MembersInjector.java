/*
 * Fills the StringResourceRepository field of a BonusButton through the MembersInjector contract.
 * injectMembers takes a value from the held Provider and passes it to the static setter, which
 * callers can also use directly when they already hold a repository.
 */
package com.dalneria.component;

import com.dalneria.stringresource.repository.StringResourceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BonusButton_MembersInjector implements MembersInjector<BonusButton> {
  private final Provider<StringResourceRepository> stringResourceRepositoryProvider;

  public BonusButton_MembersInjector(
      Provider<StringResourceRepository> stringResourceRepositoryProvider) {
    this.stringResourceRepositoryProvider = stringResourceRepositoryProvider;
  }

  @Override
  public void injectMembers(BonusButton instance) {
    // Provider.get runs on every injectMembers call, so the provider's own scoping decides whether
    // buttons share one repository.
    injectStringResourceRepository(instance, stringResourceRepositoryProvider.get());
  }

  public static MembersInjector<BonusButton> create(
      Provider<StringResourceRepository> stringResourceRepositoryProvider) {
    return new BonusButton_MembersInjector(stringResourceRepositoryProvider);
  }

  public static void injectStringResourceRepository(BonusButton instance,
      StringResourceRepository stringResourceRepository) {
    // Writes the field directly, so BonusButton must keep stringResourceRepository visible to this
    // package or this line stops compiling.
    instance.stringResourceRepository = stringResourceRepository;
  }
}
