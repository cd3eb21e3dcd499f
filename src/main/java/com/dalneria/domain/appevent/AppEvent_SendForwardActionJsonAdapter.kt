/*
 * Converts AppEvent.SendForwardAction to and from a JSON object with a "type" string and a "value"
 * object holding its payload. fromJson loops over the keys in any order, delegates the nested
 * object to the Payload adapter that Moshi provides, and discards unknown keys. After the object
 * closes, both fields must have been set. toJson writes "type" then "value", and it rejects a null
 * event unless the adapter is wrapped with nullSafe().
 */
package com.dalneria.domain.appevent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.io.IOException

class AppEvent_SendForwardActionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppEvent.SendForwardAction>() {

    /**
     * selectName maps "type" to 0 and "value" to 1; these indices must stay aligned with the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    private val payloadAdapter: JsonAdapter<AppEvent.SendForwardAction.Payload?> = moshi.adapter(
        AppEvent.SendForwardAction.Payload::class.java,
        emptySet(),
        "payload"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AppEvent.SendForwardAction {
        reader.beginObject()
        var typeSendForwardAction: String? = null
        var payload: AppEvent.SendForwardAction.Payload? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for "type" fails immediately with unexpectedNull, while an
                    // absent key fails only after endObject.
                    typeSendForwardAction = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    // The payload adapter throws for a null "value", so every parsed event carries
                    // a payload.
                    payload = payloadAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("payload", "value", reader)
                }
                -1 -> {
                    // Skipping both the name and the value keeps the reader positioned at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"type":"forward"} alone throws missingProperty for payload/value.
        return AppEvent.SendForwardAction(
            type = typeSendForwardAction
                ?: throw Util.missingProperty("type", "type", reader),
            payload = payload ?: throw Util.missingProperty("payload", "value", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, action: AppEvent.SendForwardAction?) {
        if (action == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, action.type)
        writer.name("value")
        // Serialisation of the nested payload, including its action, is left to the Payload
        // adapter.
        payloadAdapter.toJson(writer, action.payload)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AppEvent.SendForwardAction)"
}
