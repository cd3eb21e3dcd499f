package com.dalneria.data.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * TEMP: minimal copy of the data area's SharedPrefsStorage (issue 3) for the configuration area's
 * tests; dropped at merge in favour of the data area's class.
 */
public final class SharedPrefsStorage implements KeyValueStorage {
  private final SharedPreferences preferences;

  public SharedPrefsStorage(Context context) {
    preferences = context.getSharedPreferences("temp_prefs", Context.MODE_PRIVATE);
  }

  @Override public String read(String key) { return preferences.getString(key, null); }

  @Override public void write(String key, String value) { preferences.edit().putString(key, value).apply(); }

  @Override public void remove(String key) { preferences.edit().remove(key).apply(); }

  @Override public SharedPreferences getPreferences() { return preferences; }

  @Override public void putString(String key, String value) { write(key, value); }
}
