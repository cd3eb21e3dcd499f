/*
 * Converts ToastPayload to and from a JSON object with two keys: "data", which carries the
 * notification, and "type", which carries a string. Reading walks the object's keys once, sends
 * each known key to a nested adapter taken from the supplied Moshi, and skips every other key. The
 * payload is built only after the object closes, so both keys must have appeared by then. Writing
 * emits the same two keys in a fixed order.
 */
package com.dalneria.domain.rsieventbus

import com.dalneria.notification.model.ToastNotification
import java.io.IOException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RSIEvent_DisplayNotification_ToastPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RSIEvent.DisplayNotification.ToastPayload>() {
    /**
     * The order of names matters because selectName returns 0 for "data" and 1 for "type", and the
     * branches in fromJson are keyed on those positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "type")

    private val toastNotificationAdapter: JsonAdapter<ToastNotification> =
        moshi.adapter(
            ToastNotification::class.java,
            emptySet(), "notification"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(), "type"
        )

    @Suppress("NAME_SHADOWING")
    @Throws(IOException::class)
    public override fun fromJson(reader: JsonReader): RSIEvent.DisplayNotification.ToastPayload {
        var notification: ToastNotification? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // The JSON key "data" fills the notification property, and both names go into the
                // error message. An explicit JSON null throws a JsonDataException instead of
                // leaving the variable unset.
                0 -> notification =
                    toastNotificationAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "notification",
                        "data",
                        reader
                    )
                1 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "type", "type",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported here and not inside the loop, because absence can only be
        // known once the whole object has been consumed.
        return RSIEvent.DisplayNotification.ToastPayload(
            notification = notification ?: throw missingProperty("notification", "data", reader),
            type = type ?: throw missingProperty("type", "type", reader)
        )
    }

    @Throws(IOException::class)
    public override fun toJson(
        writer: JsonWriter,
        value_: RSIEvent.DisplayNotification.ToastPayload?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // The notification is written under "data", the same key fromJson reads, so the output can
        // be read back by this adapter.
        toastNotificationAdapter.toJson(writer, value_.notification)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    public override fun toString(): String = buildString(76) {
        append("GeneratedJsonAdapter(").append("RSIEvent.DisplayNotification.ToastPayload")
        append(')')
    }
}
