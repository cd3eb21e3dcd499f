package com.dalneria.verification;

import di.Provider2;

import android.content.Context;

/**
 * Makes a fresh GarsavexBranding per get(), reading the Context from its provider each time.
 */
public final class GarsavexBranding_Factory implements Provider2<GarsavexBranding> {
  private final Provider2<Context> contextProvider;

  public GarsavexBranding_Factory(Provider2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GarsavexBranding get() {
    return newInstance(contextProvider.get());
  }

  public static GarsavexBranding_Factory create(Provider2<Context> contextProvider) {
    return new GarsavexBranding_Factory(contextProvider);
  }

  /**
   * Use directly when a Context is already at hand.
   */
  public static GarsavexBranding newInstance(Context context) {
    return new GarsavexBranding(context);
  }
}
