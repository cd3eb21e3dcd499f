package com.dalneria.persistent;

import ad.a_2;

import storage.KeyValueStorage;

import ea.z_2;

/**
 * Builds a BiometricDataStorage from a KeyValueStorage and a z_2. No field is checked for null, so
 * a null one fails only when get() runs.
 */
public final class BiometricDataStorage_Factory implements a_2<BiometricDataStorage> {
  private final a_2<KeyValueStorage> keyValueStorageProvider;

  private final a_2<z_2> moshiProvider;

  public BiometricDataStorage_Factory(a_2<KeyValueStorage> keyValueStorageProvider,
      a_2<z_2> moshiProvider) {
    this.keyValueStorageProvider = keyValueStorageProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public BiometricDataStorage get() {
    return newInstance(keyValueStorageProvider.get(), moshiProvider.get());
  }

  public static BiometricDataStorage_Factory create(
      a_2<KeyValueStorage> keyValueStorageProvider, a_2<z_2> moshiProvider) {
    return new BiometricDataStorage_Factory(keyValueStorageProvider, moshiProvider);
  }

  public static BiometricDataStorage newInstance(KeyValueStorage keyValueStorage, z_2 moshi) {
    return new BiometricDataStorage(keyValueStorage, moshi);
  }
}
