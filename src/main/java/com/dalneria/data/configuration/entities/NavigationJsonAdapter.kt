/*
 * Reads and writes a Navigation as a JSON object with a boolean enabled and a list items. fromJson
 * dispatches each key through the option indices, skips unknown ones and requires both keys once
 * the object has closed. toJson writes enabled then items.
 */
package com.dalneria.data.configuration.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NavigationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Navigation>() {
    /**
     * Index order matters: 0 is enabled and 1 is items, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "items")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "enabled")
    /**
     * The parameterized List<Item> type makes Moshi supply a list adapter that decodes each
     * element with the adapter for Item.
     */
    private val listOfItemAdapter: JsonAdapter<List<Item>> =
        moshi.adapter<List<Item>>(Types.newParameterizedType(List::class.java, Item::class.java),
            emptySet(), "items")
    override fun fromJson(reader: JsonReader): Navigation {
        var enabled: Boolean? = null
        var items: List<Item>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key is rejected at once rather than treated as absent.
                0 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled",
                    reader)
                1 -> items = listOfItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only absence or null fails; an empty items array is accepted and yields an empty list.
        return Navigation(
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Navigation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("items")
        listOfItemAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("Navigation").append(')')
        }
}
