package com.dalneria.stringresource.repository

import com.dalneria.stringresource.StringResourceKey

/**
 * TEMP: minimal stand-in for StringResourceRepository (the real one is out of the build) with only
 * the member the auth area calls, answering as the real one does before its strings are loaded;
 * dropped at merge.
 */
class StringResourceRepository {
    fun get(key: StringResourceKey): String = "MISSING[$key]"
}
