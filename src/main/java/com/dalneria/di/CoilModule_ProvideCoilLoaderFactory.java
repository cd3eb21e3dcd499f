package com.dalneria.di;

import ad.a_2;

import android.content.Context;

import b0.d_2;

import coil.ImageLoader;

import okhttp3.OkHttpClient;

/**
 * Builds the ImageLoader from a context and an OkHttpClient, both supplied through providers.
 */
public final class CoilModule_ProvideCoilLoaderFactory implements a_2<ImageLoader> {
  private final a_2<Context> contextProvider;

  private final a_2<OkHttpClient> clientProvider;

  public CoilModule_ProvideCoilLoaderFactory(a_2<Context> contextProvider,
      a_2<OkHttpClient> clientProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * Both providers are read on every call; nothing is cached in this class.
   */
  @Override
  public ImageLoader get() {
    return provideCoilLoader(contextProvider.get(), clientProvider.get());
  }

  public static CoilModule_ProvideCoilLoaderFactory create(a_2<Context> contextProvider,
      a_2<OkHttpClient> clientProvider) {
    return new CoilModule_ProvideCoilLoaderFactory(contextProvider, clientProvider);
  }

  /**
   * Static path for callers that already hold the context and the client.
   */
  public static ImageLoader provideCoilLoader(Context context, OkHttpClient client) {
    ImageLoader loader = CoilModule.INSTANCE.provideCoilLoader(context, client);
    d_2.r(loader);
    return loader;
  }
}
