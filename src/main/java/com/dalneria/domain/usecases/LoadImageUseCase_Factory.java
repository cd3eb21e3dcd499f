package com.dalneria.domain.usecases;

import inject.Provider2;

import android.content.Context;

import images.AppImageLoader;

/**
 * Resolves the Context and then the AppImageLoader on every get(), and returns a new
 * LoadImageUseCase each time.
 */
public final class LoadImageUseCase_Factory implements Provider2 {
  private final Provider2<Context> contextProvider;

  private final Provider2<AppImageLoader> imageLoaderProvider;

  public LoadImageUseCase_Factory(Provider2<Context> contextProvider,
      Provider2<AppImageLoader> imageLoaderProvider) {
    this.contextProvider = contextProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public LoadImageUseCase get() {
    return newInstance(contextProvider.get(), imageLoaderProvider.get());
  }

  public static LoadImageUseCase_Factory create(Provider2<Context> contextProvider,
      Provider2<AppImageLoader> imageLoaderProvider) {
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
