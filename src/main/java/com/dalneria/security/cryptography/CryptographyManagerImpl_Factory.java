package com.dalneria.security.cryptography;

import ad.a_2;

import com.dalneria.logging.domain.Logger;

/**
 * The logger supplier is asked only inside get(), never when this factory is built.
 */
public final class CryptographyManagerImpl_Factory implements a_2<CryptographyManagerImpl> {
  private final a_2<Logger> loggerProvider;

  public CryptographyManagerImpl_Factory(a_2<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CryptographyManagerImpl get() {
    return newInstance(loggerProvider.get());
  }

  public static CryptographyManagerImpl_Factory create(a_2<Logger> loggerProvider) {
    return new CryptographyManagerImpl_Factory(loggerProvider);
  }

  public static CryptographyManagerImpl newInstance(Logger logger) {
    return new CryptographyManagerImpl(logger);
  }
}
