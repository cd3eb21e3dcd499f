/*
 * Pairs an abstract binding of LogFilterViewModel as a ViewModel with a key module that returns
 * the ViewModel's fully qualified class name.
 */
package com.dalneria.logging.presentation.filter;

import androidx.lifecycle.ViewModel;

public final class LogFilterViewModel_HiltModules {
   private LogFilterViewModel_HiltModules() {
   }

   public abstract static class BindsModule {
      private BindsModule() {
      }

      public abstract ViewModel binds(LogFilterViewModel vm);
   }

   public static final class KeyModule {
      private KeyModule() {
      }

      public static String provide() {
         return "com.dalneria.logging.presentation.filter.LogFilterViewModel";
      }
   }
}
