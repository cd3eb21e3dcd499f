/*
 * Reads and writes BiometricJurisdiction as a JSON object with the fields declineCount and
 * userRejection, passing each value to the Int or Boolean adapter that Moshi supplies. fromJson
 * fills nullable locals as names are matched. For any name that never appeared, it falls back to
 * the data class defaults. toJson always writes both fields in the same order.
 */
package com.dalneria.security.biometrics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The adapter Moshi looks up for @JsonClass(generateAdapter = true); absent fields take the
 * constructor defaults.
 */
class BiometricJurisdictionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BiometricJurisdiction>() {
    /**
     * selectName returns a name's index in this list, so the 0 and 1 branches in fromJson depend
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("declineCount", "userRejection")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "declineCount")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "userRejection")

    override fun fromJson(reader: JsonReader): BiometricJurisdiction {
        var declineCount: Int? = null
        var userRejection: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown name returns -1 and is skipped along with its value. For example,
            // {"declineCount":2,"other":1} gives declineCount 2 and userRejection false.
            when (reader.selectName(options)) {
                // A JSON null for the field throws, unlike an absent field, which takes the
                // default.
                0 -> declineCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("declineCount", "declineCount", reader)
                1 -> userRejection = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userRejection", "userRejection", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val defaults = BiometricJurisdiction()
        return BiometricJurisdiction(
            declineCount = declineCount ?: defaults.declineCount,
            userRejection = userRejection ?: defaults.userRejection
        )
    }

    override fun toJson(writer: JsonWriter, value: BiometricJurisdiction?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("declineCount")
        intAdapter.toJson(writer, value.declineCount)
        writer.name("userRejection")
        booleanAdapter.toJson(writer, value.userRejection)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BiometricJurisdiction)"
}
