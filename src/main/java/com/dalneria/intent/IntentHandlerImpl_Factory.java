/*
 * Supplies IntentHandlerImpl instances through the javax.inject Provider interface: a
 * BuildConfigProvider provider is stored at construction, and each get call resolves it and passes
 * the value to newInstance, which calls the IntentHandlerImpl constructor directly.
 */
package com.dalneria.intent;

import javax.inject.Provider;

import com.dalneria.buildconfig.BuildConfigProvider;

public final class IntentHandlerImpl_Factory implements Provider<IntentHandlerImpl> {
  private final Provider<BuildConfigProvider> buildConfigProvider;

  public IntentHandlerImpl_Factory(Provider<BuildConfigProvider> buildConfigProvider) {
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public IntentHandlerImpl get() {
    // No instance is cached here, so each get call builds a new IntentHandlerImpl from whatever
    // the stored provider returns at that moment.
    return newInstance(buildConfigProvider.get());
  }

  public static IntentHandlerImpl_Factory create(Provider<BuildConfigProvider> buildConfigProvider) {
    return new IntentHandlerImpl_Factory(buildConfigProvider);
  }

  public static IntentHandlerImpl newInstance(BuildConfigProvider buildConfigProvider) {
    return new IntentHandlerImpl(buildConfigProvider);
  }
}
