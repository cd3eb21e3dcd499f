package com.dalneria.data.session.repository;

import inject.Provider2;

import com.dalneria.network.retrofit.RetrofitHelper;

public final class SessionServiceFactoryImpl_Factory implements Provider2<SessionServiceFactoryImpl> {
  private final Provider2<RetrofitHelper.RetrofitHelperFactory> retrofitHelperFactoryProvider;

  public SessionServiceFactoryImpl_Factory(
      Provider2<RetrofitHelper.RetrofitHelperFactory> retrofitHelperFactoryProvider) {
    this.retrofitHelperFactoryProvider = retrofitHelperFactoryProvider;
  }

  @Override
  public SessionServiceFactoryImpl get() {
    // The provider is asked on every call, so each instance gets whatever helper factory the
    // provider hands out at that moment.
    return newInstance(retrofitHelperFactoryProvider.get());
  }

  /**
   * Returns a new factory on each call because it captures a provider.
   */
  public static SessionServiceFactoryImpl_Factory create(
      Provider2<RetrofitHelper.RetrofitHelperFactory> retrofitHelperFactoryProvider) {
    return new SessionServiceFactoryImpl_Factory(retrofitHelperFactoryProvider);
  }

  public static SessionServiceFactoryImpl newInstance(
      RetrofitHelper.RetrofitHelperFactory retrofitHelperFactory) {
    return new SessionServiceFactoryImpl(retrofitHelperFactory);
  }
}
