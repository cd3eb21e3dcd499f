/*
 * Groups the Hilt binding and key modules that register ConfigDetailsViewModel in the view-model
 * map.
 */
package com.dalneria.dev_settings.config;

import androidx.lifecycle.ViewModel;

public final class ConfigDetailsViewModel_HiltModules {
  private ConfigDetailsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes ConfigDetailsViewModel under the ViewModel type the map stores.
     */
    public abstract ViewModel binds(ConfigDetailsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key is the fully qualified class name and must stay in step with the class's real
      // package and name.
      return "com.dalneria.dev_settings.config.ConfigDetailsViewModel";
    }
  }
}
