/*
 * Groups the two Hilt module parts for SelectCageActivityViewModel: an abstract binding that
 * exposes it as a ViewModel, and a key that names it.
 */
package com.dalneria.selectcage.presentation;

import androidx.lifecycle.ViewModel;

public final class SelectCageActivityViewModel_HiltModules {
  private SelectCageActivityViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SelectCageActivityViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key is the view model's fully qualified class name.
      return "com.dalneria.selectcage.presentation.SelectCageActivityViewModel";
    }
  }
}
