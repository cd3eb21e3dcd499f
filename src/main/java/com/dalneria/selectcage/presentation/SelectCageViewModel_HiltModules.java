/*
 * Pairs an abstract binding that exposes SelectCageViewModel as a ViewModel with KeyModule.
 */
package com.dalneria.selectcage.presentation;

import androidx.lifecycle.ViewModel;

public final class SelectCageViewModel_HiltModules {
  private SelectCageViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SelectCageViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key is the view model's fully qualified class name as a string.
      return "com.dalneria.selectcage.presentation.SelectCageViewModel";
    }
  }
}
