/*
 * Reads and writes AppEvent.SendForwardAction.Payload as a JSON object with an "identifier" string
 * and an "action" object decoded as Action.Forward. The action is handled by whatever adapter
 * Moshi resolves for Action.Forward, so that adapter fixes the shape of the nested object. Both
 * keys are required and must be non-null, and unknown keys are skipped. The JSON names match the
 * property names one to one.
 */
package com.dalneria.domain.appevent

import com.dalneria.notification.model.Action

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.io.IOException

class AppEvent_SendForwardAction_PayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppEvent.SendForwardAction.Payload>() {

    /**
     * Order defines the branches in fromJson: 0 is "identifier" and 1 is "action".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "identifier", "action"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "identifier")

    /**
     * The adapter is requested for the concrete Action.Forward class, so the "action" value is
     * always decoded as that type and not chosen per value.
     */
    private val forwardAdapter: JsonAdapter<Action.Forward> = moshi.adapter(Action.Forward::class.java, emptySet(), "action")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AppEvent.SendForwardAction.Payload {
        reader.beginObject()

        var identifier: String? = null
        var action: Action.Forward? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    identifier = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("identifier", "identifier", reader)
                }
                1 -> {
                    // If the nested adapter returns null for a JSON null, this throws
                    // unexpectedNull naming "action".
                    action = forwardAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("action", "action", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after the whole object has been read; for example
        // {"identifier":"a"} throws missingProperty for action.
        return AppEvent.SendForwardAction.Payload(
            identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
            action = action ?: throw Util.missingProperty("action", "action", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, payload: AppEvent.SendForwardAction.Payload?) {
        if (payload == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, payload.identifier)
        writer.name("action")
        // The action is written through the same Action.Forward adapter used for reading, so both
        // directions share one JSON shape.
        forwardAdapter.toJson(writer, payload.action)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AppEvent.SendForwardAction.Payload)"
}
