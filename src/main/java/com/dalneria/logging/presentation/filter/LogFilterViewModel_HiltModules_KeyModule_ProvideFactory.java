/*
 * Exposes KeyModule's class-name key as a String provider through one shared instance.
 */
package com.dalneria.logging.presentation.filter;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class LogFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
   public static LogFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return LogFilterViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
   }

   public static String provide() {
      String key = LogFilterViewModel_HiltModules.KeyModule.provide();
      // Throws if the key comes back null, so callers never receive null.
      Preconditions.checkNotNullFromProvides(key);
      return key;
   }

   @Override
   public String get() {
      return provide();
   }

   /**
    * Holder idiom: the single instance is created when create() first touches this class, relying
    * on JVM class initialization.
    */
   public static final class InstanceHolder {
      private static final LogFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LogFilterViewModel_HiltModules_KeyModule_ProvideFactory();

      private InstanceHolder() {
      }
   }
}
