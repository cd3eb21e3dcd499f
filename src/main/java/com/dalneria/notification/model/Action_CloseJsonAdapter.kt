/*
 * Converts Action.Close to and from a JSON object with the string keys "type" and "title", using
 * Moshi's streaming reader and writer. fromJson gathers each field into a local and builds the
 * object only after the closing brace, so a null or absent field ends in a Moshi data exception,
 * not a half-filled object. toJson writes the two fields back in a fixed order.
 */
package com.dalneria.notification.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Action_CloseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Action.Close>() {

    /**
     * Positions in this list are the numbers the when branches in fromJson test, so any change of
     * order here must be matched there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "title"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "type"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(Action.Close)"
    }

    override fun fromJson(reader: JsonReader): Action.Close {
        reader.beginObject()
        var type: String? = null
        var title: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "type", "type", reader
                    )
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "title", "title", reader
                    )
            }
        }
        reader.endObject()

        return Action.Close(
            type ?: throw Util.missingProperty("type", "type", reader), title
                ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Action.Close?) {
        // A null value is refused here, so callers that need to write nulls must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
