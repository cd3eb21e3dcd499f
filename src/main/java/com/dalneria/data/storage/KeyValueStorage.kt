package com.dalneria.data.storage

import android.content.SharedPreferences

/**
 * TEMP: minimal copy of the data area's KeyValueStorage (issue 3) with only the members the auth
 * area calls; dropped at merge in favour of the data area's interface.
 */
interface KeyValueStorage {
    fun getSharedPrefs(): SharedPreferences
    fun getString(key: String): String?
    fun putString(key: String, value: String)
    fun remove(key: String)
}
