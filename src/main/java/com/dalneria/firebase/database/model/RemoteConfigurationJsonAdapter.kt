/*
 * Converts RemoteConfiguration to and from JSON and hands the configs map to an adapter Moshi
 * builds for Map<String, Config>. Unlike the Jurisdiction adapter, it has no default to fall back
 * on: an absent configs key throws missingProperty and an explicit null throws unexpectedNull.
 * Unknown keys are skipped, and writing always emits just the configs field.
 */
package com.dalneria.firebase.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RemoteConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteConfiguration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("configs")

    /**
     * Built from a parameterized type so that Moshi knows both the String key type and the Config
     * value type.
     */
    private val mapOfStringConfigAdapter: JsonAdapter<Map<String, Config>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                                                 Config::class.java), emptySet(), "configs")

    override fun fromJson(reader: JsonReader): RemoteConfiguration {
        reader.beginObject()
        var configs: Map<String, Config>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If configs appears more than once, the last value read replaces the earlier
                // ones.
                0 -> configs = mapOfStringConfigAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("configs", "configs", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RemoteConfiguration(
            configs = configs ?: throw Util.missingProperty("configs", "configs", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("configs")
        mapOfStringConfigAdapter.toJson(writer, value_.configs)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("RemoteConfiguration").append(')')
    }
}
