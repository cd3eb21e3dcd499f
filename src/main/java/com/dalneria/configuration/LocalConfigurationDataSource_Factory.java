/*
 * Builds a LocalConfigurationDataSource from an Android Context and a Moshi instance. get resolves
 * both providers on each call and passes them to newInstance, so every call yields a new data
 * source, while create only stores the providers.
 */
package com.dalneria.configuration;

import android.content.Context;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

public final class LocalConfigurationDataSource_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  public LocalConfigurationDataSource_Factory(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public LocalConfigurationDataSource get() {
    // Resolves Context first, then Moshi, matching the constructor's parameter order.
    return newInstance(contextProvider.get(), moshiProvider.get());
  }

  public static LocalConfigurationDataSource_Factory create(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    return new LocalConfigurationDataSource_Factory(contextProvider, moshiProvider);
  }

  public static LocalConfigurationDataSource newInstance(Context context, Moshi moshi) {
    return new LocalConfigurationDataSource(context, moshi);
  }
}
