/*
 * Reads and writes DisplayNotification as an object with a single payload property. The payload's
 * own conversion is delegated to the adapter that Moshi supplies for the payload type. Unknown
 * properties are skipped, and a missing or null payload throws.
 */
package com.dalneria.domain.rsieventbus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.io.IOException

class RSIEvent_DisplayNotificationJsonAdapter(moshi: Moshi) : JsonAdapter<RSIEvent.DisplayNotification>() {
    /**
     * Index 0 of these options corresponds to the payload name in selectName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload")

    private val payloadAdapter: JsonAdapter<RSIEvent.DisplayNotification.Payload> = moshi.adapter(
        RSIEvent.DisplayNotification.Payload::class.java,
        emptySet(), "payload"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RSIEvent.DisplayNotification {
        // This stays null until a payload property is read. If the name repeats, the last value
        // wins.
        var payload_: RSIEvent.DisplayNotification.Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws unexpectedNull here, which is distinct from an
                    // absent property.
                    payload_ = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "payload", "payload", reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent payload throws missingProperty after the whole object has been consumed.
        return RSIEvent.DisplayNotification(
            payload = payload_ ?: throw Util.missingProperty("payload", "payload", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: RSIEvent.DisplayNotification?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        // The payload is written through the same delegate adapter used for reading.
        payloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RSIEvent.DisplayNotification)"
    }
}
