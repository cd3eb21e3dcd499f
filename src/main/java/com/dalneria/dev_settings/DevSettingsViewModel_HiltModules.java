/*
 * Groups the Hilt binding and key modules that register DevSettingsViewModel in the view-model
 * map.
 */
package com.dalneria.dev_settings;

import androidx.lifecycle.ViewModel;

public final class DevSettingsViewModel_HiltModules {
  private DevSettingsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes DevSettingsViewModel as a ViewModel so it can be placed in the map.
     */
    public abstract ViewModel binds(DevSettingsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The map key is the view model's fully qualified class name, so it must change if the class
      // is moved or renamed.
      return "com.dalneria.dev_settings.DevSettingsViewModel";
    }
  }
}
