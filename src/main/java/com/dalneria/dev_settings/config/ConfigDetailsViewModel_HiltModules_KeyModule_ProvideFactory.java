/*
 * Supplies the ConfigDetailsViewModel map key through Provider.get() by delegating to the key
 * module. The factory has no fields, so create() hands back one shared instance.
 */
package com.dalneria.dev_settings.config;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ConfigDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static ConfigDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    String key = ConfigDetailsViewModel_HiltModules.KeyModule.provide();
    // Throws only if the key module returns null, which a literal string never is.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * The holder class is initialised the first time instance() runs, which creates the singleton
     * lazily and once.
     */
    private static final ConfigDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfigDetailsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ConfigDetailsViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
