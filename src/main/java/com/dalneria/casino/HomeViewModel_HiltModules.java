/*
 * Groups two nested holders for HomeViewModel. BindsModule declares binds, which types a
 * HomeViewModel as an androidx ViewModel, and KeyModule returns its fully qualified class name as
 * a string key.
 */
package com.dalneria.casino;

import androidx.lifecycle.ViewModel;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(HomeViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.dalneria.casino.HomeViewModel";
    }
  }
}
