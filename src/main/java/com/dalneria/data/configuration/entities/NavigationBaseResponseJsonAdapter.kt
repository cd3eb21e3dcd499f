/*
 * Reads and writes a NavigationBaseResponse as a JSON object with the keys config, topNavigation
 * and sideNavigation. fromJson walks the object key by key and hands each known value to a nested
 * adapter taken from the Moshi instance at construction. Unknown keys are skipped. The response is
 * built only after the object closes, so all three keys must have been seen by then. toJson writes
 * the same three keys in a fixed order, and one Navigation adapter serves both navigation fields.
 */
package com.dalneria.data.configuration.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NavigationBaseResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NavigationBaseResponse>() {
    /**
     * selectName returns the index of a matching name here, so this order must match the when
     * branches below: 0 config, 1 topNavigation, 2 sideNavigation.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("config", "topNavigation",
        "sideNavigation")
    private val menuConfigAdapter: JsonAdapter<MenuConfig> = moshi.adapter<MenuConfig>(MenuConfig::class.java,
        emptySet(), "config")
    /**
     * The same instance decodes and encodes both topNavigation and sideNavigation.
     */
    private val navigationAdapter: JsonAdapter<Navigation> = moshi.adapter<Navigation>(Navigation::class.java,
        emptySet(), "topNavigation")
    override fun fromJson(reader: JsonReader): NavigationBaseResponse {
        var config: MenuConfig? = null
        var topNavigation: Navigation? = null
        var sideNavigation: Navigation? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, which leads to the skip branch.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull instead of leaving the
                // field unset.
                0 -> config = menuConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("config", "config",
                    reader)
                1 -> topNavigation = navigationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topNavigation",
                    "topNavigation", reader)
                2 -> sideNavigation = navigationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sideNavigation",
                    "sideNavigation", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each key absent from the object raises missingProperty here; a repeated key keeps the
        // last value read.
        return NavigationBaseResponse(
            config = config ?: throw Util.missingProperty("config", "config", reader),
            topNavigation = topNavigation ?: throw Util.missingProperty("topNavigation", "topNavigation", reader),
            sideNavigation = sideNavigation ?: throw Util.missingProperty("sideNavigation", "sideNavigation", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NavigationBaseResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("config")
        menuConfigAdapter.toJson(writer, value_.config)
        writer.name("topNavigation")
        navigationAdapter.toJson(writer, value_.topNavigation)
        writer.name("sideNavigation")
        navigationAdapter.toJson(writer, value_.sideNavigation)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("NavigationBaseResponse").append(')')
        }
}
