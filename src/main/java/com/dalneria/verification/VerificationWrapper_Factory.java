/*
 * Builds VerificationWrapper objects with assisted arguments: the branding comes from the graph,
 * while the host, key, token, locale, title, color and staging flag are supplied on each call.
 * VerificationWrapper_VerificationWrapperFactory_Impl forwards its create() calls into get() here.
 */
package com.dalneria.verification;

import javax.inject.Provider;

import java.util.Locale;

/**
 * Not a Provider: only GarsavexBranding is injected, and the other seven arguments come from the
 * caller on each get().
 */
public final class VerificationWrapper_Factory {
  private final Provider<GarsavexBranding> garsavexBrandingProvider;

  public VerificationWrapper_Factory(Provider<GarsavexBranding> garsavexBrandingProvider) {
    this.garsavexBrandingProvider = garsavexBrandingProvider;
  }

  public VerificationWrapper get(String host, String apiKey, String token, Locale locale,
      int pageTitle, int brandColor, Object isStagingEnvironment) {
    // Resolves the branding provider on each call before the wrapper is built. The caller's values
    // pass through unchanged and in the same order, so the compiler would not catch a swap of
    // pageTitle and brandColor, which are both ints.
    return newInstance(garsavexBrandingProvider.get(), host, apiKey, token, locale, pageTitle, brandColor, isStagingEnvironment);
  }

  public static VerificationWrapper_Factory create(
      Provider<GarsavexBranding> garsavexBrandingProvider) {
    return new VerificationWrapper_Factory(garsavexBrandingProvider);
  }

  public static VerificationWrapper newInstance(GarsavexBranding garsavexBranding, String host,
      String apiKey, String token, Locale locale, int pageTitle, int brandColor,
      Object isStagingEnvironment) {
    return new VerificationWrapper(garsavexBranding, host, apiKey, token, locale, pageTitle, brandColor, isStagingEnvironment);
  }
}
