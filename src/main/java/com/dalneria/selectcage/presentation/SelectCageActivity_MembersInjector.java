package com.dalneria.selectcage.presentation;

import javax.inject.Provider;

import com.dalneria.stringresource.repository.StringResourceRepository;

import eb.b_2;

import com.dalneria.analytics.JurisdictionAnalytics;

/**
 * Fills the activity's fields after construction, because the activity is created by the system
 * rather than through a constructor.
 */
public final class SelectCageActivity_MembersInjector implements b_2<SelectCageActivity> {
  private final Provider<JurisdictionAnalytics> analyticsProvider;

  private final Provider<StringResourceRepository> stringResourceRepositoryProvider;

  public SelectCageActivity_MembersInjector(Provider<JurisdictionAnalytics> analyticsProvider,
      Provider<StringResourceRepository> stringResourceRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.stringResourceRepositoryProvider = stringResourceRepositoryProvider;
  }

  public static b_2<SelectCageActivity> create(
      Provider<JurisdictionAnalytics> analyticsProvider,
      Provider<StringResourceRepository> stringResourceRepositoryProvider) {
    return new SelectCageActivity_MembersInjector(analyticsProvider, stringResourceRepositoryProvider);
  }

  @Override
  public void injectMembers(SelectCageActivity instance) {
    // Analytics is set before the string repository. Both are direct field writes, so the fields
    // must stay visible within this package.
    injectAnalytics(instance, analyticsProvider.get());
    injectStringResourceRepository(instance, stringResourceRepositoryProvider.get());
  }

  public static void injectAnalytics(SelectCageActivity instance,
      JurisdictionAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectStringResourceRepository(SelectCageActivity instance,
      StringResourceRepository stringResourceRepository) {
    instance.stringResourceRepository = stringResourceRepository;
  }
}
