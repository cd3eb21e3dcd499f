/*
 * Supplies SingleCallbackConnectionStateTracker instances built from an application Context
 * provider. The constructor and create() only store that provider; get() reads the Context from it
 * on each call and passes it to newInstance, so every get() builds a fresh tracker rather than
 * reusing one.
 */
package com.dalneria.network.state;

import javax.inject.Provider;

import android.content.Context;

public final class SingleCallbackConnectionStateTracker_Factory implements Provider<SingleCallbackConnectionStateTracker> {
  private final Provider<Context> appContextProvider;

  public SingleCallbackConnectionStateTracker_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SingleCallbackConnectionStateTracker get() {
    return newInstance(appContextProvider.get());
  }

  public static SingleCallbackConnectionStateTracker_Factory create(
      Provider<Context> appContextProvider) {
    return new SingleCallbackConnectionStateTracker_Factory(appContextProvider);
  }

  public static SingleCallbackConnectionStateTracker newInstance(Context appContext) {
    return new SingleCallbackConnectionStateTracker(appContext);
  }
}
