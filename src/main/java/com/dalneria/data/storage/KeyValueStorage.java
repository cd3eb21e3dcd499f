package com.dalneria.data.storage;

import android.content.SharedPreferences;

/**
 * TEMP: minimal copy of the data area's key-value storage (issue 3), only the members the
 * configuration area calls; dropped at merge in favour of the data area's KeyValueStorage.
 */
public interface KeyValueStorage {
  String read(String key);

  void write(String key, String value);

  void remove(String key);

  SharedPreferences getPreferences();

  void putString(String key, String value);
}
