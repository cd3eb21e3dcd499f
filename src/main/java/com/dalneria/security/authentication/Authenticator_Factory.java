/*
 * Assembles an Authenticator from four dependencies: a Moshi instance, a BiometricProvider, a
 * CryptographyManager and a KeyValueStorage. The factory keeps one provider per dependency. get()
 * asks each provider for a value and hands the four results to newInstance(), which calls the
 * constructor directly. create() builds the factory from the providers.
 */
package com.dalneria.security.authentication;

import javax.inject.Provider;

import com.dalneria.data.storage.KeyValueStorage;

import com.dalneria.security.biometrics.BiometricProvider;
import com.dalneria.security.cryptography.CryptographyManager;

import com.squareup.moshi.Moshi;

public final class Authenticator_Factory implements Provider<Authenticator> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<BiometricProvider> biometricProvider;

  private final Provider<CryptographyManager> cryptographyManagerProvider;

  private final Provider<KeyValueStorage> keyValueStorageProvider;

  public Authenticator_Factory(Provider<Moshi> moshiProvider,
      Provider<BiometricProvider> biometricProvider,
      Provider<CryptographyManager> cryptographyManagerProvider,
      Provider<KeyValueStorage> keyValueStorageProvider) {
    this.moshiProvider = moshiProvider;
    this.biometricProvider = biometricProvider;
    this.cryptographyManagerProvider = cryptographyManagerProvider;
    this.keyValueStorageProvider = keyValueStorageProvider;
  }

  @Override
  public Authenticator get() {
    // Providers are resolved left to right in the constructor's parameter order. A new
    // Authenticator is built on each call, so any single-instance behaviour must come from the
    // enclosing scope.
    return newInstance(moshiProvider.get(), biometricProvider.get(), cryptographyManagerProvider.get(), keyValueStorageProvider.get());
  }

  public static Authenticator_Factory create(Provider<Moshi> moshiProvider,
      Provider<BiometricProvider> biometricProvider,
      Provider<CryptographyManager> cryptographyManagerProvider,
      Provider<KeyValueStorage> keyValueStorageProvider) {
    return new Authenticator_Factory(moshiProvider, biometricProvider, cryptographyManagerProvider, keyValueStorageProvider);
  }

  /**
   * Constructs the Authenticator straight from ready values and bypasses the providers; get() is a
   * thin wrapper over this.
   */
  public static Authenticator newInstance(Moshi moshi, BiometricProvider biometricProvider,
      CryptographyManager cryptographyManager, KeyValueStorage keyValueStorage) {
    return new Authenticator(moshi, biometricProvider, cryptographyManager, keyValueStorage);
  }
}
