/*
 * Supplies LogViewModel's string key through a single shared factory: create returns the holder's
 * lone instance, and get and provide read KeyModule.provide and check the result before returning
 * it.
 */
package com.dalneria.logging.presentation;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class LogViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder class makes the JVM create the single instance lazily and thread-safely
    // the first time create is called.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = LogViewModel_HiltModules.KeyModule.provide();
    // Throws if the module returns null, so a null key never reaches the rest of the graph.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final LogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LogViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
