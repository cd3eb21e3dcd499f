/*
 * Builds StringUtilsImpl instances for dependency injection: each get() asks the held Context
 * provider for a value and passes it to newInstance, which simply calls the constructor.
 */
package com.dalneria.domain.utils;

import javax.inject.Provider;

import android.content.Context;

public final class StringUtilsImpl_Factory implements Provider {
  private final Provider<Context> contextProvider;

  public StringUtilsImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StringUtilsImpl get() {
    return newInstance(contextProvider.get());
  }

  public static StringUtilsImpl_Factory create(Provider<Context> contextProvider) {
    return new StringUtilsImpl_Factory(contextProvider);
  }

  public static StringUtilsImpl newInstance(Context context) {
    return new StringUtilsImpl(context);
  }
}
