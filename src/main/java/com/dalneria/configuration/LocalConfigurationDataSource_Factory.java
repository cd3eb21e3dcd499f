package com.dalneria.configuration;

import android.content.Context;

import ea.z_2;

import javax.inject.Provider;

/**
 * Each get() creates a new LocalConfigurationDataSource, reading the context and its second
 * dependency again.
 */
public final class LocalConfigurationDataSource_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<z_2> moshiProvider;

  public LocalConfigurationDataSource_Factory(Provider<Context> contextProvider,
      Provider<z_2> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public LocalConfigurationDataSource get() {
    // The context comes from the provider, so its lifetime is decided by that provider's binding.
    return newInstance(contextProvider.get(), moshiProvider.get());
  }

  public static LocalConfigurationDataSource_Factory create(Provider<Context> contextProvider,
      Provider<z_2> moshiProvider) {
    return new LocalConfigurationDataSource_Factory(contextProvider, moshiProvider);
  }

  public static LocalConfigurationDataSource newInstance(Context context, z_2 moshi) {
    return new LocalConfigurationDataSource(context, moshi);
  }
}
