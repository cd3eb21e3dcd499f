package com.dalneria.data.storage;

import android.content.SharedPreferences;

/**
 * Key-value store over one SharedPreferences file. The read/write and getString/putString pairs
 * are the same store under the names different callers use.
 */
public interface KeyValueStorage {
    /** The backing preferences, for typed reads (getLong, getBoolean, ...). */
    SharedPreferences getPreferences();

    /** The backing preferences (contains, getAll). */
    default SharedPreferences getSharedPrefs() {
        return getPreferences();
    }

    default String read(String key) {
        return getString(key);
    }

    default void write(String key, String value) {
        putString(key, value);
    }

    default String getString(String key) {
        return getPreferences().getString(key, null);
    }

    default void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    default void putLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    default void put(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    default void remove(String key) {
        getPreferences().edit().remove(key).apply();
    }
}
