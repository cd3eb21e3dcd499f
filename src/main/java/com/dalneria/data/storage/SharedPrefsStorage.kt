package com.dalneria.data.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * TEMP: minimal copy of the data area's SharedPrefsStorage (issue 3) for the auth area's tests;
 * dropped at merge in favour of the data area's class.
 */
class SharedPrefsStorage(context: Context) : KeyValueStorage {
    private val prefs = context.getSharedPreferences("temp_key_value_storage", Context.MODE_PRIVATE)

    override fun getSharedPrefs(): SharedPreferences = prefs
    override fun getString(key: String): String? = prefs.getString(key, null)
    override fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()
    override fun remove(key: String) = prefs.edit().remove(key).apply()
}
