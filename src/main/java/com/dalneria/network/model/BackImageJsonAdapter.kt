/*
 * Moshi adapter turning a JSON object into BackImage and back. fromJson walks the object's keys,
 * keeps the pdf417 string, skips any other key with its value, and fails if that key is absent or
 * null; toJson writes exactly that one key.
 */
package com.dalneria.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BackImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BackImage>() {

    private val options: JsonReader.Options = JsonReader.Options.of("pdf417")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "pdf417"
    )

    override fun fromJson(reader: JsonReader): BackImage {
        reader.beginObject()
        var pdf417: String? = null
        while (reader.hasNext()) {
            // selectName gives 0 for pdf417 and -1 for other keys; a repeated pdf417 key keeps the
            // last value.
            when (reader.selectName(options)) {
                0 -> pdf417 = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pdf417", "pdf417", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BackImage(pdf417 ?: throw missingProperty("pdf417", "pdf417", reader))
    }

    override fun toJson(writer: JsonWriter, value: BackImage?) {
        // A null value is rejected; nullable use needs the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pdf417")
        stringAdapter.toJson(writer, value.pdf417)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BackImage").append(')')
    }
}
