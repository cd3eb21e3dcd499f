/*
 * Exposes the SelectCageActivityViewModel key string as an injectable Provider<String>. provide()
 * reads the key from KeyModule and checks that it is non-null. get() delegates to provide(), and
 * create() returns one shared factory.
 */
package com.dalneria.selectcage.presentation;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SelectCageActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectCageActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = SelectCageActivityViewModel_HiltModules.KeyModule.provide();
    // A null key fails here instead of reaching the consumer.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final SelectCageActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectCageActivityViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
