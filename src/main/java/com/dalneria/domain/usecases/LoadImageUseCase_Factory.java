package com.dalneria.domain.usecases;

import javax.inject.Provider;

import android.content.Context;

import images.AppImageLoader;

/**
 * Resolves the Context and then the AppImageLoader on every get(), and returns a new
 * LoadImageUseCase each time.
 */
public final class LoadImageUseCase_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<AppImageLoader> imageLoaderProvider;

  public LoadImageUseCase_Factory(Provider<Context> contextProvider,
      Provider<AppImageLoader> imageLoaderProvider) {
    this.contextProvider = contextProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public LoadImageUseCase get() {
    return newInstance(contextProvider.get(), imageLoaderProvider.get());
  }

  public static LoadImageUseCase_Factory create(Provider<Context> contextProvider,
      Provider<AppImageLoader> imageLoaderProvider) {
    return new LoadImageUseCase_Factory(contextProvider, imageLoaderProvider);
  }

  /**
   * Both values are passed straight through. Unlike the module-backed factories, nothing here
   * checks them for null.
   */
  public static LoadImageUseCase newInstance(Context context, AppImageLoader imageLoader) {
    return new LoadImageUseCase(context, imageLoader);
  }
}
