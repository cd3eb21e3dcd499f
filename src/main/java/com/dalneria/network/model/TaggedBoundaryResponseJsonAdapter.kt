/*
 * Converts TaggedBoundaryResponse to and from JSON. A non-null string adapter enforces name, and a
 * nullable one lets error be null or absent. Both keys are matched by index through selectName,
 * unknown keys are skipped, and encoding always writes name before error.
 */
package com.dalneria.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Generated JSON adapter for [TaggedBoundaryResponse]. */
class TaggedBoundaryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TaggedBoundaryResponse>() {
    private val options = JsonReader.Options.of("name", "error")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * This adapter comes from the same String lookup as stringAdapter but is typed nullable, so a
     * JSON null for error passes through without throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): TaggedBoundaryResponse {
        var name: String? = null
        var error: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                // Both an explicit null and an absent key leave error null, so the two cases look
                // the same after decoding.
                1 -> error = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // name is checked only after the object is closed, so an input like {"error":"x"} is read
        // fully before it fails as missing name.
        return TaggedBoundaryResponse(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            error = error,
        )
    }

    override fun toJson(writer: JsonWriter, value: TaggedBoundaryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("error")
        // Whether a null error comes out as JSON null or is dropped depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TaggedBoundaryResponse)"
}
