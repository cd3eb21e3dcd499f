package com.dalneria.domain.usecases;

import inject.Provider2;

import android.content.Context;

/**
 * The only dependency is a Context, resolved from contextProvider on each get(). Every call
 * returns a new SaveImageIntoDirUseCase.
 */
public final class SaveImageIntoDirUseCase_Factory implements Provider2 {
  private final Provider2<Context> contextProvider;

  public SaveImageIntoDirUseCase_Factory(Provider2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SaveImageIntoDirUseCase get() {
    return newInstance(contextProvider.get());
  }

  public static SaveImageIntoDirUseCase_Factory create(Provider2<Context> contextProvider) {
    return new SaveImageIntoDirUseCase_Factory(contextProvider);
  }

  public static SaveImageIntoDirUseCase newInstance(Context context) {
    return new SaveImageIntoDirUseCase(context);
  }
}
