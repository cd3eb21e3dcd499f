/*
 * Maps a JSON object whose only recognised key is payload to RSIEvent.ShareBetslip, and hands the
 * nested object to the Moshi adapter for ShareBetslip.Payload. fromJson ignores any other keys,
 * and toJson writes only payload.
 */
package com.dalneria.domain.rsieventbus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RSIEvent_ShareBetslipJsonAdapter(moshi: Moshi) :
    JsonAdapter<RSIEvent.ShareBetslip>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payload")

    /**
     * Resolved once when the adapter is constructed, so the same nested adapter is reused for
     * every read and write.
     */
    private val payloadAdapter: JsonAdapter<RSIEvent.ShareBetslip.Payload> =
            moshi.adapter(RSIEvent.ShareBetslip.Payload::class.java, emptySet(), "payload")

    override fun fromJson(reader: JsonReader): RSIEvent.ShareBetslip {
        var payload: RSIEvent.ShareBetslip.Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null payload fails here at once, while a payload key that never appears
                // is caught after the loop by missingProperty.
                0 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "payload", "payload", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RSIEvent.ShareBetslip(
                payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
        )
    }

    /**
     * Null input throws; otherwise the nested payload is serialised entirely by payloadAdapter.
     */
    override fun toJson(writer: JsonWriter, value_: RSIEvent.ShareBetslip?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        payloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("RSIEvent.ShareBetslip")
        append(")")
    }
}
