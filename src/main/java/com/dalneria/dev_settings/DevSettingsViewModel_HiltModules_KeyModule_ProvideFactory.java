/*
 * Supplies the DevSettingsViewModel map key through Provider.get() by delegating to the key
 * module. No state is needed, so create() always returns one shared instance.
 */
package com.dalneria.dev_settings;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DevSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    // Returns the same constant string on every call.
    return provide();
  }

  public static DevSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    String key = DevSettingsViewModel_HiltModules.KeyModule.provide();
    // Kept for uniformity with the other providers, because the key module returns a literal.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Loaded on the first call to instance(), which keeps the single factory lazy without any
     * locking.
     */
    private static final DevSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DevSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static DevSettingsViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
