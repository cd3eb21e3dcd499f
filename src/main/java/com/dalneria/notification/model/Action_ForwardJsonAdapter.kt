/*
 * Converts Action.Forward to and from a JSON object with the keys "type", "title" and "action",
 * and hands the nested "action" object to a separate Moshi adapter for ForwardAction. fromJson
 * reads the keys in any order into nullable locals and skips unknown keys. It builds the object
 * only after endObject, so all three fields must be present and non-null or a Moshi data exception
 * is thrown. toJson writes the three fields in a fixed order.
 */
package com.dalneria.notification.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Action_ForwardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Action.Forward>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "title",
        "action",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "type"
    )
    /**
     * Taken once from the Moshi instance when this adapter is built; the nested action object is
     * parsed and written entirely by it.
     */
    private val forwardActionAdapter: JsonAdapter<Action.Forward.ForwardAction> = moshi.adapter(
        Action.Forward.ForwardAction::class.java, emptySet(), "action"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(Action.Forward)"
    }

    override fun fromJson(reader: JsonReader): Action.Forward {
        reader.beginObject()
        var type: String? = null
        var title: String? = null
        var action: Action.Forward.ForwardAction? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "type", "type", reader
                    )
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "title", "title", reader
                    )
                2 -> action = forwardActionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "action", "action", reader
                    )
            }
        }
        reader.endObject()

        return Action.Forward(
            type ?: throw Util.missingProperty("type", "type", reader), title
                ?: throw Util.missingProperty("title", "title", reader), action
                ?: throw Util.missingProperty("action", "action", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Action.Forward?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("action")
        forwardActionAdapter.toJson(writer, value_.action)
        writer.endObject()
    }
}
