/*
 * Converts AppEvent.GeoLocate to and from a JSON object holding a "type" string and a "value"
 * object, using Moshi. fromJson walks the object's keys in any order and hands the nested object
 * to whatever Payload adapter Moshi resolves. Both keys must appear and be non-null, or it throws.
 * toJson writes the same two keys in a fixed order. The Kotlin property payload maps to the JSON
 * key "value", not "payload".
 */
package com.dalneria.domain.appevent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.io.IOException

/** ADAPTER FOR AppEvent.GeoLocate */
class AppEvent_GeoLocateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppEvent.GeoLocate>() {

    /**
     * The index of each name sets the branch number in fromJson: 0 is "type" and 1 is "value".
     * Reordering this list without changing the branches swaps the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    private val payloadAdapter: JsonAdapter<AppEvent.GeoLocate.Payload?> = moshi.adapter(
        AppEvent.GeoLocate.Payload::class.java,
        emptySet(),
        "payload"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AppEvent.GeoLocate {
        reader.beginObject()
        var type: String? = null
        var payload: AppEvent.GeoLocate.Payload? = null
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, because each
            // branch simply reassigns its local.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws unexpectedNull here; a key that is absent is
                    // caught later by missingProperty.
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    payload = payloadAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("payload", "value", reader)
                }
                -1 -> {
                    // Unknown keys are skipped together with their values rather than rejected, so
                    // {"type":"x","extra":1,"value":{...}} still parses.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so construction throws, and the error
        // names both the property and the JSON key.
        return AppEvent.GeoLocate(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            payload = payload ?: throw Util.missingProperty("payload", "value", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: AppEvent.GeoLocate?) {
        // Only a null top-level value reaches this branch; wrapping the adapter with nullSafe()
        // writes JSON null instead of calling here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("value")
        payloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AppEvent.GeoLocate)"
}
