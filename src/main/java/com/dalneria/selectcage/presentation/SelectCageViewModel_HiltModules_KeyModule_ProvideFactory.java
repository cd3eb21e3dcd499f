/*
 * Supplies the SelectCageViewModel key string as a Provider through one shared, stateless
 * instance. get and provide both read KeyModule.provide and reject a null result. create always
 * returns the same holder instance.
 */
package com.dalneria.selectcage.presentation;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SelectCageViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectCageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    String key = SelectCageViewModel_HiltModules.KeyModule.provide();
    // Throws instead of passing a null key onward if KeyModule.provide ever returns null.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final SelectCageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectCageViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static SelectCageViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
