package com.dalneria.stringresource.repository

import com.dalneria.stringresource.StringResourceKey

/** TEMP: stand-in for the data area's StringResourceRepository (issue 3), only get(key); dropped at merge. */
class StringResourceRepository {
    fun get(key: StringResourceKey): String = "MISSING[$key]"
}
