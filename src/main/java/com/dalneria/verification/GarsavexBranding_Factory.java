/*
 * Supplies GarsavexBranding objects to the injection graph, with an Android Context as their only
 * dependency.
 */
package com.dalneria.verification;

import javax.inject.Provider;

import android.content.Context;

/**
 * Makes a fresh GarsavexBranding per get(), reading the Context from its provider each time.
 */
public final class GarsavexBranding_Factory implements Provider<GarsavexBranding> {
  private final Provider<Context> contextProvider;

  public GarsavexBranding_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GarsavexBranding get() {
    return newInstance(contextProvider.get());
  }

  public static GarsavexBranding_Factory create(Provider<Context> contextProvider) {
    return new GarsavexBranding_Factory(contextProvider);
  }

  /**
   * Static path for callers that already have a Context. get() delegates here after resolving its
   * provider, so both routes end in the same constructor call.
   */
  public static GarsavexBranding newInstance(Context context) {
    return new GarsavexBranding(context);
  }
}
