/*
 * Builds a Coil ImageLoader from a Context and an OkHttpClient through the CoilModule singleton.
 * get pulls both values from their providers on each call and passes them to provideCoilLoader.
 * Every create call makes a new factory instance, because this factory takes dependencies and has
 * no shared object.
 */
package com.dalneria.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;


import coil.ImageLoader;

import okhttp3.OkHttpClient;

public final class CoilModule_ProvideCoilLoaderFactory implements Provider<ImageLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  public CoilModule_ProvideCoilLoaderFactory(Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ImageLoader get() {
    // Both providers are queried on every get, so an exception from either one stops the loader
    // from being built.
    return provideCoilLoader(contextProvider.get(), clientProvider.get());
  }

  public static CoilModule_ProvideCoilLoaderFactory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider) {
    return new CoilModule_ProvideCoilLoaderFactory(contextProvider, clientProvider);
  }

  public static ImageLoader provideCoilLoader(Context context, OkHttpClient client) {
    ImageLoader loader = CoilModule.INSTANCE.provideCoilLoader(context, client);
    // Throws NullPointerException if CoilModule returns null rather than passing null on to
    // callers of get.
    Preconditions.checkNotNullFromProvides(loader);
    return loader;
  }
}
