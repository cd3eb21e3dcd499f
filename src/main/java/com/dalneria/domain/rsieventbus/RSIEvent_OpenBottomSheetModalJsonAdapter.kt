/*
 * Reads and writes OpenBottomSheetModal as a JSON object with a single "payload" key, whose value
 * is handed to the Payload adapter resolved from the given Moshi. fromJson scans every key, keeps
 * the last "payload" it sees and ignores all others, then builds the event. toJson writes the
 * object back with that one key.
 */
package com.dalneria.domain.rsieventbus

import java.io.IOException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RSIEvent_OpenBottomSheetModalJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RSIEvent.OpenBottomSheetModal>() {
    /**
     * Only "payload" is recognised, so selectName yields 0 for it and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload")

    private val payloadAdapter: JsonAdapter<RSIEvent.OpenBottomSheetModal.Payload> =
        moshi.adapter(
            RSIEvent.OpenBottomSheetModal.Payload::class.java,
            emptySet(), "payload"
        )

    @Suppress("NAME_SHADOWING")
    @Throws(IOException::class)
    public override fun fromJson(reader: JsonReader): RSIEvent.OpenBottomSheetModal {
        var payload: RSIEvent.OpenBottomSheetModal.Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null under "payload" throws a JsonDataException instead of
                // leaving the field unset.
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
        // An empty object {} reaches this point with payload still null and throws a
        // missing-property JsonDataException.
        return RSIEvent.OpenBottomSheetModal(
            payload = payload ?: throw missingProperty("payload", "payload", reader)
        )
    }

    @Throws(IOException::class)
    public override fun toJson(
        writer: JsonWriter,
        value_: RSIEvent.OpenBottomSheetModal?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        // The nested payload is written as the value of the outer object's only member.
        payloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }

    public override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("RSIEvent.OpenBottomSheetModal")
        append(')')
    }
}
