/*
 * Groups two nested holders for RouteViewModel. BindsModule declares binds, which types a
 * RouteViewModel as an androidx ViewModel, and KeyModule returns its fully qualified class name as
 * a string key.
 */
package com.dalneria.casino;

import androidx.lifecycle.ViewModel;

public final class RouteViewModel_HiltModules {
  private RouteViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(RouteViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.dalneria.casino.RouteViewModel";
    }
  }
}
