/*
 * Holds two nested modules for ErrorViewModel: BindsModule exposes it as a ViewModel, and
 * KeyModule supplies its fully qualified class name as a string key.
 */
package com.dalneria.error.presentation;

import androidx.lifecycle.ViewModel;

public final class ErrorViewModel_HiltModules {
  private ErrorViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ErrorViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.dalneria.error.presentation.ErrorViewModel";
    }
  }
}
