/*
 * Holds the two Hilt modules for LogViewModel: one binds it as a ViewModel, and the other supplies
 * its string key.
 */
package com.dalneria.logging.presentation;

import androidx.lifecycle.ViewModel;

public final class LogViewModel_HiltModules {
  private LogViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(LogViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key is the fully qualified class name of LogViewModel, so it has to change if that
      // class is renamed or moved.
      return "com.dalneria.logging.presentation.LogViewModel";
    }
  }
}
