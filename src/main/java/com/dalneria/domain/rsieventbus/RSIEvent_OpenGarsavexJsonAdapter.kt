/*
 * Reads and writes the OpenGarsavex event through one nested Payload adapter. fromJson walks the
 * object's keys, decodes the value under the recognised key, discards the rest and constructs the
 * event once the object is closed; toJson emits the same single-key object. The adapter keeps no
 * state that changes between calls.
 */
package com.dalneria.domain.rsieventbus

import java.io.IOException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Maps OpenGarsavex, whose only field sits under the JSON key "payload". Its contents are decoded by
 * the Payload adapter from the Moshi instance.
 */
class RSIEvent_OpenGarsavexJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RSIEvent.OpenGarsavex>() {
    /**
     * selectName matches names against this prebuilt set, returning 0 for a match and -1
     * otherwise.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload")

    private val payloadAdapter: JsonAdapter<RSIEvent.OpenGarsavex.Payload> =
        moshi.adapter(
            RSIEvent.OpenGarsavex.Payload::class.java,
            emptySet(), "payload"
        )

    @Suppress("NAME_SHADOWING")
    @Throws(IOException::class)
    public override fun fromJson(reader: JsonReader): RSIEvent.OpenGarsavex {
        var payload: RSIEvent.OpenGarsavex.Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate "payload" replaces an earlier one, and an explicit JSON null
                // throws a JsonDataException.
                0 -> payload = payloadAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "payload",
                    "payload", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name lets unknown members of any shape,
                    // including nested objects or arrays, pass without breaking the walk.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "payload" key throws, so an OpenGarsavex is never built without one.
        return RSIEvent.OpenGarsavex(
            payload = payload ?: throw missingProperty("payload", "payload", reader)
        )
    }

    @Throws(IOException::class)
    public override fun toJson(
        writer: JsonWriter,
        value_: RSIEvent.OpenGarsavex?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        // The nested Payload adapter writes its own object as the value of this single member.
        payloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type; the number only sizes the builder up front.
     */
    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RSIEvent.OpenGarsavex")
        append(')')
    }
}
