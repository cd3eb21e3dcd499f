/*
 * Maps AlertPayload to JSON with two required properties. The JSON name data holds the
 * notification property, which is converted by the AlertNotification adapter. The type property is
 * a string. Reading collects both values in one pass over the object, skips unknown names, and
 * builds the payload only after the object ends. Writing emits data before type.
 */
package com.dalneria.domain.rsieventbus

import com.dalneria.notification.model.AlertNotification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.io.IOException

class RSIEvent_DisplayNotification_AlertPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RSIEvent.DisplayNotification.AlertPayload>() {
    /**
     * selectName returns 0 for data and 1 for type, in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "type")

    /**
     * The notification property is read from and written to the JSON name data.
     */
    private val alertNotificationAdapter: JsonAdapter<AlertNotification> = moshi.adapter(AlertNotification::class.java, emptySet(), "notification")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RSIEvent.DisplayNotification.AlertPayload {
        var notification_: AlertNotification? = null
        var type_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Null values throw unexpectedNull naming both the property and its JSON name,
                // such as notification and data.
                0 -> notification_ = alertNotificationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("notification", "data", reader)
                1 -> type_ = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing field throws missingProperty. If both are absent, the notification error is
        // raised first.
        return RSIEvent.DisplayNotification.AlertPayload(
            notification_ ?: throw Util.missingProperty("notification", "data", reader),
            type_ ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: RSIEvent.DisplayNotification.AlertPayload?) {
        // A null value throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        alertNotificationAdapter.toJson(writer, value_.notification)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RSIEvent.DisplayNotification.AlertPayload)"
    }
}
