/*
 * Builds SessionServiceFactoryImpl objects whose only dependency is a RetrofitHelperFactory
 * reached through a javax.inject provider. create() wraps the provider in a new factory, and each
 * get() fetches the current helper factory from it and passes it to newInstance().
 */
package com.dalneria.data.session.repository;

import javax.inject.Provider;

import com.dalneria.network.retrofit.RetrofitHelper;

public final class SessionServiceFactoryImpl_Factory implements Provider<SessionServiceFactoryImpl> {
  private final Provider<RetrofitHelper.RetrofitHelperFactory> retrofitHelperFactoryProvider;

  public SessionServiceFactoryImpl_Factory(
      Provider<RetrofitHelper.RetrofitHelperFactory> retrofitHelperFactoryProvider) {
    this.retrofitHelperFactoryProvider = retrofitHelperFactoryProvider;
  }

  @Override
  public SessionServiceFactoryImpl get() {
    // The provider is read on each call, so this class never holds a helper factory itself.
    return newInstance(retrofitHelperFactoryProvider.get());
  }

  public static SessionServiceFactoryImpl_Factory create(
      Provider<RetrofitHelper.RetrofitHelperFactory> retrofitHelperFactoryProvider) {
    return new SessionServiceFactoryImpl_Factory(retrofitHelperFactoryProvider);
  }

  public static SessionServiceFactoryImpl newInstance(
      RetrofitHelper.RetrofitHelperFactory retrofitHelperFactory) {
    return new SessionServiceFactoryImpl(retrofitHelperFactory);
  }
}
