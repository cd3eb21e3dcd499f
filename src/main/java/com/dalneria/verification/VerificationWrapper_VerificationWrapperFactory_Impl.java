package com.dalneria.verification;

import di.Provider2;

import java.util.Locale;

import factory.ProviderHelper;

/**
 * Implements VerificationWrapperFactory by delegating to VerificationWrapper_Factory; each create
 * call builds a new wrapper.
 */
public final class VerificationWrapper_VerificationWrapperFactory_Impl implements VerificationWrapper.VerificationWrapperFactory {
  private final VerificationWrapper_Factory delegateFactory;

  public VerificationWrapper_VerificationWrapperFactory_Impl(
      VerificationWrapper_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public VerificationWrapper create(String host, String apiKey, String token, Locale locale,
      int pageTitle, int brandColor, Object isStagingEnvironment) {
    return delegateFactory.get(host, apiKey, token, locale, pageTitle, brandColor, isStagingEnvironment);
  }

  public static Provider2<VerificationWrapper.VerificationWrapperFactory> create(
      VerificationWrapper_Factory delegateFactory) {
    // Wraps this adapter in a Provider2 so it can be injected where a provider of the factory is
    // expected.
    return ProviderHelper.create(new VerificationWrapper_VerificationWrapperFactory_Impl(delegateFactory));
  }
}
