/*
 * Injects LogActivity's fields: injectMembers resolves the stored BuildConfigProvider provider and
 * assigns the result through the static injectBuildConfigProvider, which can also be called with
 * an instance the caller already holds.
 */
package com.dalneria.logging.presentation;

import javax.inject.Provider;

import com.dalneria.buildconfig.BuildConfigProvider;

import dagger.MembersInjector;

public final class LogActivity_MembersInjector implements MembersInjector<LogActivity> {
  private final Provider<BuildConfigProvider> buildConfigProvider;

  public LogActivity_MembersInjector(Provider<BuildConfigProvider> buildConfigProvider) {
    this.buildConfigProvider = buildConfigProvider;
  }

  public static MembersInjector<LogActivity> create(
      Provider<BuildConfigProvider> buildConfigProvider) {
    return new LogActivity_MembersInjector(buildConfigProvider);
  }

  @Override
  public void injectMembers(LogActivity instance) {
    injectBuildConfigProvider(instance, buildConfigProvider.get());
  }

  public static void injectBuildConfigProvider(LogActivity instance,
      BuildConfigProvider buildConfigProvider) {
    // Assigns the field directly, so LogActivity.buildConfigProvider has to stay non-private and
    // assignable from this package.
    instance.buildConfigProvider = buildConfigProvider;
  }
}
