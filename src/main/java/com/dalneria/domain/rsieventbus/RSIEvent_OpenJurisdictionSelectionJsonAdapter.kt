/*
 * Converts OpenJurisdictionSelection to and from JSON. Its single payload is a plain
 * string-to-string map stored under "payload", not a nested class. fromJson reads that map with a
 * parameterized Map adapter from the given Moshi, skips all other keys, and fails if the key was
 * absent or null. toJson writes the map back under the same key.
 */
package com.dalneria.domain.rsieventbus

import java.io.IOException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RSIEvent_OpenJurisdictionSelectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RSIEvent.OpenJurisdictionSelection>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payload")

    /**
     * Types.newParameterizedType builds the Map<String, String> type at runtime, so Moshi resolves
     * an adapter for that key and value pairing instead of a raw map.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java, String::class.java,
                String::class.java
            ),
            emptySet(), "payload"
        )

    @Suppress("NAME_SHADOWING")
    @Throws(IOException::class)
    public override fun fromJson(reader: JsonReader): RSIEvent.OpenJurisdictionSelection {
        var payload: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty JSON object {} is a valid payload and yields an empty map; only null or
                // absence fail.
                0 -> payload = mapOfStringStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "payload",
                    "payload", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // missingProperty reports both the property name and the JSON key, which are the same
        // here.
        return RSIEvent.OpenJurisdictionSelection(
            payload = payload ?: throw missingProperty("payload", "payload", reader)
        )
    }

    @Throws(IOException::class)
    public override fun toJson(
        writer: JsonWriter,
        value_: RSIEvent.OpenJurisdictionSelection?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        // Each map entry becomes a member of the nested JSON object under "payload".
        mapOfStringStringAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }

    public override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("RSIEvent.OpenJurisdictionSelection")
        append(')')
    }
}
