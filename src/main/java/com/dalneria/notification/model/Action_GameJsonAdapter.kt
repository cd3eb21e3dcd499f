/*
 * Converts Action.Game to and from a JSON object holding the strings type and title and a nested
 * action object, which is passed to Moshi's adapter for Action.Game.GameAction. fromJson accepts
 * the keys in any order and ignores unknown ones. All three keys must be present and non-null.
 * toJson writes the three keys in a fixed order.
 */
package com.dalneria.notification.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Action_GameJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Action.Game>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "title", "action")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "type")

    private val gameActionAdapter: JsonAdapter<Action.Game.GameAction> =
            moshi.adapter<Action.Game.GameAction>(Action.Game.GameAction::class.java, emptySet(),
            "action")

    override fun toString(): String = "GeneratedJsonAdapter(Action.Game)"

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): Action.Game {
        var type: String? = null
        var title: String? = null
        var action: Action.Game.GameAction? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for any of the three keys fails here at once, while a key
                // that never appears fails only after the object has been closed.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                2 -> action = gameActionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
                        "action", reader)
            }
        }
        reader.endObject()
        return Action.Game(
                type ?: throw Util.missingProperty("type", "type", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                action ?: throw Util.missingProperty("action", "action", reader)
        )
    }

    /**
     * A null value is rejected rather than written, so callers that may hold null must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Action.Game?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("action")
        gameActionAdapter.toJson(writer, value.action)
        writer.endObject()
    }
}
