/*
 * Moshi adapter reading and writing CheckScanRequest as a JSON object with one base64Image string.
 * Reading skips unknown keys with their values and throws when base64Image is null or never
 * appears; writing emits just that key.
 */
package com.dalneria.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CheckScanRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckScanRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("base64Image")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "base64Image"
    )

    override fun fromJson(reader: JsonReader): CheckScanRequest {
        reader.beginObject()
        var base64Image: String? = null
        while (reader.hasNext()) {
            // Index 0 matches base64Image and -1 anything else; for {"x":1,"base64Image":"a"} the
            // x entry is skipped and "a" is stored.
            when (reader.selectName(options)) {
                0 -> base64Image = stringAdapter.fromJson(reader) ?: throw unexpectedNull("base64Image", "base64Image", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked after endObject, so an object missing the key fails only once it is fully
        // consumed.
        return CheckScanRequest(base64Image ?: throw missingProperty("base64Image", "base64Image",
                reader))
    }

    override fun toJson(writer: JsonWriter, value: CheckScanRequest?) {
        // Null input throws; wrap with nullSafe to allow null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base64Image")
        stringAdapter.toJson(writer, value.base64Image)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CheckScanRequest").append(')')
    }
}
