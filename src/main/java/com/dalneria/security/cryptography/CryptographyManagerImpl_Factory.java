/*
 * Produces CryptographyManagerImpl objects whose only dependency is a Logger. get() takes a Logger
 * from the stored provider and passes it to newInstance(), which calls the constructor, so every
 * call yields a new manager.
 */
package com.dalneria.security.cryptography;

import javax.inject.Provider;

import com.dalneria.logging.domain.Logger;

public final class CryptographyManagerImpl_Factory implements Provider<CryptographyManagerImpl> {
  private final Provider<Logger> loggerProvider;

  public CryptographyManagerImpl_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CryptographyManagerImpl get() {
    return newInstance(loggerProvider.get());
  }

  public static CryptographyManagerImpl_Factory create(Provider<Logger> loggerProvider) {
    return new CryptographyManagerImpl_Factory(loggerProvider);
  }

  public static CryptographyManagerImpl newInstance(Logger logger) {
    return new CryptographyManagerImpl(logger);
  }
}
