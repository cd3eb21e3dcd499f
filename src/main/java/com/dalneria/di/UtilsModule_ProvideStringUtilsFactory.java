/*
 * Produces StringUtils from an Android Context through UtilsModule.provideStringUtils, resolving
 * the Context anew on each get() call and rejecting a null result before returning it.
 */
package com.dalneria.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;


import com.dalneria.domain.utils.StringUtils;

public final class UtilsModule_ProvideStringUtilsFactory implements Provider {
  private final UtilsModule module;

  /**
   * Held as a provider rather than a Context, so the Context is looked up only when StringUtils is
   * requested.
   */
  private final Provider<Context> contextProvider;

  public UtilsModule_ProvideStringUtilsFactory(UtilsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StringUtils get() {
    return provideStringUtils(module, contextProvider.get());
  }

  public static UtilsModule_ProvideStringUtilsFactory create(UtilsModule module,
      Provider<Context> contextProvider) {
    return new UtilsModule_ProvideStringUtilsFactory(module, contextProvider);
  }

  public static StringUtils provideStringUtils(UtilsModule instance, Context context) {
    StringUtils utils = instance.provideStringUtils(context);
    Preconditions.checkNotNull(utils);
    return utils;
  }
}
