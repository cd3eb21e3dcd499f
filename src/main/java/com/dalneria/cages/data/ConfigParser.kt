package com.dalneria.cages.data

import com.squareup.moshi.Moshi

/** Parses JSON text into plain values: maps, lists, numbers (as Double), strings, booleans. */
class ConfigParser {
    fun parse(json: String, moshi: Moshi): Any? = moshi.adapter(Any::class.java).fromJson(json)
}
