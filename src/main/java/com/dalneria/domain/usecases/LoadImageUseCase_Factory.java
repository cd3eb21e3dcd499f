/*
 * Builds LoadImageUseCase from an Android Context and a Coil ImageLoader, resolving both providers
 * on each get() call, the Context first and then the loader. create wraps the two providers for
 * reuse, and newInstance takes already resolved values directly.
 */
package com.dalneria.domain.usecases;

import javax.inject.Provider;

import android.content.Context;

import coil.ImageLoader;

public final class LoadImageUseCase_Factory implements Provider {
  private final Provider<Context> contextProvider;

  /**
   * The ImageLoader is injected rather than built per use case, so its configuration comes from
   * whichever provider supplies it.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  public LoadImageUseCase_Factory(Provider<Context> contextProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.contextProvider = contextProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public LoadImageUseCase get() {
    return newInstance(contextProvider.get(), imageLoaderProvider.get());
  }

  public static LoadImageUseCase_Factory create(Provider<Context> contextProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new LoadImageUseCase_Factory(contextProvider, imageLoaderProvider);
  }

  public static LoadImageUseCase newInstance(Context context, ImageLoader imageLoader) {
    return new LoadImageUseCase(context, imageLoader);
  }
}
