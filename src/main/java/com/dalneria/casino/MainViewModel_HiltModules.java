/*
 * Groups two nested holders for MainViewModel. BindsModule declares binds, which types a
 * MainViewModel as an androidx ViewModel, and KeyModule returns its fully qualified class name as
 * a string key.
 */
package com.dalneria.casino;

import androidx.lifecycle.ViewModel;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MainViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.dalneria.casino.MainViewModel";
    }
  }
}
