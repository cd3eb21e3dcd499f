/*
 * Builds SaveImageIntoDirUseCase from an Android Context alone, resolving the Context provider on
 * each get() call, so every use case gets whatever Context that provider returns at that moment.
 */
package com.dalneria.domain.usecases;

import javax.inject.Provider;

import android.content.Context;

public final class SaveImageIntoDirUseCase_Factory implements Provider {
  private final Provider<Context> contextProvider;

  public SaveImageIntoDirUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SaveImageIntoDirUseCase get() {
    return newInstance(contextProvider.get());
  }

  public static SaveImageIntoDirUseCase_Factory create(Provider<Context> contextProvider) {
    return new SaveImageIntoDirUseCase_Factory(contextProvider);
  }

  public static SaveImageIntoDirUseCase newInstance(Context context) {
    return new SaveImageIntoDirUseCase(context);
  }
}
