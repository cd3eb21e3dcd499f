package com.dalneria.network.state;

import ad.a_2;

import android.content.Context;

/**
 * Each get() call builds a new tracker from the Context the held field returns at that moment.
 */
public final class SingleCallbackConnectionStateTracker_Factory implements a_2<SingleCallbackConnectionStateTracker> {
  private final a_2<Context> appContextProvider;

  public SingleCallbackConnectionStateTracker_Factory(a_2<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SingleCallbackConnectionStateTracker get() {
    return newInstance(appContextProvider.get());
  }

  public static SingleCallbackConnectionStateTracker_Factory create(
      a_2<Context> appContextProvider) {
    return new SingleCallbackConnectionStateTracker_Factory(appContextProvider);
  }

  public static SingleCallbackConnectionStateTracker newInstance(Context appContext) {
    return new SingleCallbackConnectionStateTracker(appContext);
  }
}
