/*
 * Converts CagesModel to and from a JSON object whose single key, jurisdictions, holds a map. Each
 * map value is read and written by whatever adapter moshi supplies for CageModel. Unlike the other
 * models, this field has no default, so fromJson throws when the key is absent or null.
 */
package com.veltatra.persistent.configuration.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CagesModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CagesModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "jurisdictions")

    /**
     * The map type is built with Types so that moshi can pick a map adapter that uses String keys
     * and CageModel values.
     */
    private val mutableMapOfStringCageModelAdapter: JsonAdapter<Map<String, CageModel>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, CageModel::class.java),
        emptySet(), "cages")

    override fun fromJson(reader: JsonReader): CagesModel {
        var cages: Map<String, CageModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    cages = mutableMapOfStringCageModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cages", "jurisdictions", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here without a jurisdictions key throws missingProperty; an empty JSON object
        // for that key still yields an empty map.
        return CagesModel(
            cages = cages ?: throw Util.missingProperty("cages", "jurisdictions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CagesModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jurisdictions")
        mutableMapOfStringCageModelAdapter.toJson(writer, value_.cages)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CagesModel)"
}
