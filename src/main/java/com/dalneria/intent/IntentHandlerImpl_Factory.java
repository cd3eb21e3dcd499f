package com.dalneria.intent;

import ad.a_2;

import com.dalneria.buildconfig.BuildConfigProvider;

public final class IntentHandlerImpl_Factory implements a_2<IntentHandlerImpl> {
  private final a_2<BuildConfigProvider> buildConfigProvider;

  public IntentHandlerImpl_Factory(a_2<BuildConfigProvider> buildConfigProvider) {
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public IntentHandlerImpl get() {
    // Every call builds a new IntentHandlerImpl. Nothing is cached here, so any sharing has to
    // come from how this factory is scoped.
    return newInstance(buildConfigProvider.get());
  }

  public static IntentHandlerImpl_Factory create(a_2<BuildConfigProvider> buildConfigProvider) {
    return new IntentHandlerImpl_Factory(buildConfigProvider);
  }

  public static IntentHandlerImpl newInstance(BuildConfigProvider buildConfigProvider) {
    return new IntentHandlerImpl(buildConfigProvider);
  }
}
