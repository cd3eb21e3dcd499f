package com.dalneria.security.biometrics;

import ad.a_2;

import android.content.Context;

import analytics.BiometricAnalytics;

/**
 * get() asks both suppliers each time. Whether the Context and analytics are shared depends on
 * what those suppliers return.
 */
public final class BiometricProvider_Factory implements a_2<BiometricProvider> {
  private final a_2<Context> contextProvider;

  private final a_2<BiometricAnalytics> analyticsProvider;

  public BiometricProvider_Factory(a_2<Context> contextProvider,
      a_2<BiometricAnalytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public BiometricProvider get() {
    return newInstance(contextProvider.get(), analyticsProvider.get());
  }

  public static BiometricProvider_Factory create(a_2<Context> contextProvider,
      a_2<BiometricAnalytics> analyticsProvider) {
    return new BiometricProvider_Factory(contextProvider, analyticsProvider);
  }

  /**
   * Lets a caller that already holds both values skip the suppliers.
   */
  public static BiometricProvider newInstance(Context context, BiometricAnalytics analytics) {
    return new BiometricProvider(context, analytics);
  }
}
