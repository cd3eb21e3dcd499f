/*
 * Injects the BuildConfigProvider field of an EvaluateScriptActivity. injectMembers fetches a
 * value from the provider on every call and passes it to the static injectBuildConfigProvider,
 * which writes the field directly. The field therefore has to stay visible to this package.
 */
package com.dalneria.dev_settings.script;

import javax.inject.Provider;

import com.dalneria.buildconfig.BuildConfigProvider;

import dagger.MembersInjector;

public final class EvaluateScriptActivity_MembersInjector implements MembersInjector<EvaluateScriptActivity> {
  private final Provider<BuildConfigProvider> buildConfigProvider;

  public EvaluateScriptActivity_MembersInjector(Provider<BuildConfigProvider> buildConfigProvider) {
    this.buildConfigProvider = buildConfigProvider;
  }

  public static MembersInjector<EvaluateScriptActivity> create(
      Provider<BuildConfigProvider> buildConfigProvider) {
    return new EvaluateScriptActivity_MembersInjector(buildConfigProvider);
  }

  @Override
  public void injectMembers(EvaluateScriptActivity instance) {
    // Calling this again on the same activity fetches a new value and replaces the old one.
    injectBuildConfigProvider(instance, buildConfigProvider.get());
  }

  public static void injectBuildConfigProvider(EvaluateScriptActivity instance,
      BuildConfigProvider buildConfigProvider) {
    // Assigns whatever is passed, null included, with no check.
    instance.buildConfigProvider = buildConfigProvider;
  }
}
