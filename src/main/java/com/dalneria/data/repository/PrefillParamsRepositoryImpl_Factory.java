/*
 * Creates PrefillParamsRepositoryImpl objects for Provider-based injection; with no dependencies
 * to fetch, get() just delegates to newInstance(), and each call returns a separate repository.
 */
package com.dalneria.data.repository;

import javax.inject.Provider;

public final class PrefillParamsRepositoryImpl_Factory implements Provider<PrefillParamsRepositoryImpl> {
  @Override
  public PrefillParamsRepositoryImpl get() {
    return newInstance();
  }

  /**
   * Every call returns the same factory, which is possible because the factory keeps no state of
   * its own.
   */
  public static PrefillParamsRepositoryImpl_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static PrefillParamsRepositoryImpl newInstance() {
    return new PrefillParamsRepositoryImpl();
  }

  public static final class InstanceHolder {
    private static final PrefillParamsRepositoryImpl_Factory INSTANCE = new PrefillParamsRepositoryImpl_Factory();

    private InstanceHolder() {
    }

    public static PrefillParamsRepositoryImpl_Factory getInstance() {
      return INSTANCE;
    }
  }
}
