/*
 * Provides UiCommandsRepositoryImpl objects through javax.inject.Provider, building a new one with
 * the no-argument constructor on every get() or newInstance() call.
 */
package com.dalneria.data.repository;

import javax.inject.Provider;

public final class UiCommandsRepositoryImpl_Factory implements Provider<UiCommandsRepositoryImpl> {
  @Override
  public UiCommandsRepositoryImpl get() {
    return newInstance();
  }

  public static UiCommandsRepositoryImpl_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static UiCommandsRepositoryImpl newInstance() {
    return new UiCommandsRepositoryImpl();
  }

  public static final class InstanceHolder {
    /**
     * Shared factory, initialised lazily by class loading on the first create() call.
     */
    private static final UiCommandsRepositoryImpl_Factory INSTANCE = new UiCommandsRepositoryImpl_Factory();

    private InstanceHolder() {
    }

    public static UiCommandsRepositoryImpl_Factory getInstance() {
      return INSTANCE;
    }
  }
}
