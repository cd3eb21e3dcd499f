/*
 * Implements the VerificationWrapperFactory interface by forwarding each create() call to a
 * VerificationWrapper_Factory. The delegate adds the injected branding and builds the wrapper.
 */
package com.dalneria.verification;

import javax.inject.Provider;

import java.util.Locale;

import dagger.internal.InstanceFactory;

public final class VerificationWrapper_VerificationWrapperFactory_Impl implements VerificationWrapper.VerificationWrapperFactory {
  private final VerificationWrapper_Factory delegateFactory;

  public VerificationWrapper_VerificationWrapperFactory_Impl(
      VerificationWrapper_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public VerificationWrapper create(String host, String apiKey, String token, Locale locale,
      int pageTitle, int brandColor, Object isStagingEnvironment) {
    // Argument order is passed through unchanged, so the interface's create() and the delegate's
    // get() must list their parameters in the same order.
    return delegateFactory.get(host, apiKey, token, locale, pageTitle, brandColor, isStagingEnvironment);
  }

  /**
   * Dagger's InstanceFactory returns this same adapter instance on every get(), so all injection
   * points share one VerificationWrapperFactory.
   */
  public static Provider<VerificationWrapper.VerificationWrapperFactory> create(
      VerificationWrapper_Factory delegateFactory) {
    // Wraps this adapter in a Provider so it can be injected where a provider of the factory is
    // expected.
    return InstanceFactory.create(new VerificationWrapper_VerificationWrapperFactory_Impl(delegateFactory));
  }
}
