/*
 * Creates BiometricProvider objects from an Android Context and a BiometricAnalytics. Each is read
 * from its own provider when get() runs. create() stores the two providers, and newInstance() does
 * the construction.
 */
package com.dalneria.security.biometrics;

import javax.inject.Provider;

import android.content.Context;

import com.dalneria.analytics.BiometricAnalytics;

public final class BiometricProvider_Factory implements Provider<BiometricProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<BiometricAnalytics> analyticsProvider;

  public BiometricProvider_Factory(Provider<Context> contextProvider,
      Provider<BiometricAnalytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public BiometricProvider get() {
    // The context is fetched before analytics, matching the constructor's argument order.
    return newInstance(contextProvider.get(), analyticsProvider.get());
  }

  public static BiometricProvider_Factory create(Provider<Context> contextProvider,
      Provider<BiometricAnalytics> analyticsProvider) {
    return new BiometricProvider_Factory(contextProvider, analyticsProvider);
  }

  public static BiometricProvider newInstance(Context context, BiometricAnalytics analytics) {
    return new BiometricProvider(context, analytics);
  }
}
