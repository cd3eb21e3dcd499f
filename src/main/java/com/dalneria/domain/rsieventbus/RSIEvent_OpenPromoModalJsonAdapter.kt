/*
 * Maps OpenPromoModal to and from a JSON object that holds one "payload" key, and hands the nested
 * value to the Payload adapter that Moshi resolves. fromJson ignores unknown keys, keeps the last
 * "payload" it reads and fails when none was read. toJson writes the single key back.
 */
package com.dalneria.domain.rsieventbus

import java.io.IOException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RSIEvent_OpenPromoModalJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RSIEvent.OpenPromoModal>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payload")

    private val payloadAdapter: JsonAdapter<RSIEvent.OpenPromoModal.Payload> =
        moshi.adapter(
            RSIEvent.OpenPromoModal.Payload::class.java,
            emptySet(), "payload"
        )

    @Suppress("NAME_SHADOWING")
    @Throws(IOException::class)
    public override fun fromJson(reader: JsonReader): RSIEvent.OpenPromoModal {
        var payload: RSIEvent.OpenPromoModal.Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here with a JsonDataException, separately from
                // the missing-key check after the loop.
                0 -> payload = payloadAdapter.fromJson(reader) ?: throw unexpectedNull(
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
        // Reached with payload still null only when no "payload" key appeared, and that throws.
        return RSIEvent.OpenPromoModal(
            payload = payload ?: throw missingProperty("payload", "payload", reader)
        )
    }

    @Throws(IOException::class)
    public override fun toJson(
        writer: JsonWriter,
        value_: RSIEvent.OpenPromoModal?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        // The payload adapter decides the shape of the nested value; this adapter only wraps it in
        // the outer object.
        payloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }

    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("RSIEvent.OpenPromoModal")
        append(')')
    }
}
