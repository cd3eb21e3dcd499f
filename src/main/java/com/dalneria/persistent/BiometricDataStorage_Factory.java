package com.dalneria.persistent;

import javax.inject.Provider;

import com.dalneria.data.storage.KeyValueStorage;

import com.squareup.moshi.Moshi;

/**
 * Builds a BiometricDataStorage from a KeyValueStorage and a Moshi. No field is checked for null, so
 * a null one fails only when get() runs.
 */
public final class BiometricDataStorage_Factory implements Provider<BiometricDataStorage> {
  private final Provider<KeyValueStorage> keyValueStorageProvider;

  private final Provider<Moshi> moshiProvider;

  public BiometricDataStorage_Factory(Provider<KeyValueStorage> keyValueStorageProvider,
      Provider<Moshi> moshiProvider) {
    this.keyValueStorageProvider = keyValueStorageProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public BiometricDataStorage get() {
    return newInstance(keyValueStorageProvider.get(), moshiProvider.get());
  }

  public static BiometricDataStorage_Factory create(
      Provider<KeyValueStorage> keyValueStorageProvider, Provider<Moshi> moshiProvider) {
    return new BiometricDataStorage_Factory(keyValueStorageProvider, moshiProvider);
  }

  public static BiometricDataStorage newInstance(KeyValueStorage keyValueStorage, Moshi moshi) {
    return new BiometricDataStorage(keyValueStorage, moshi);
  }
}
