/*
 * Converts PhotoFillRequest to and from a one-key JSON object, passing the nested value to the
 * BackImage adapter that the given Moshi supplies. Decoding rejects both an explicit null and a
 * missing backImage, so a successful result always carries an image.
 */
package com.dalneria.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Generated JSON adapter for [PhotoFillRequest]. */
class PhotoFillRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PhotoFillRequest>() {
    private val options = JsonReader.Options.of("backImage")
    private val backImageAdapter: JsonAdapter<BackImage> =
        moshi.adapter(BackImage::class.java, emptySet(), "backImage")

    override fun fromJson(reader: JsonReader): PhotoFillRequest {
        var backImage: BackImage? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once instead of waiting for the missing-property
                // check; if the key repeats, the last value wins.
                0 -> backImage = backImageAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("backImage", "backImage", reader)
                -1 -> {
                    // An unknown key is not consumed by selectName, so both its name and its value
                    // must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check fires only when the key never appeared, for example when the input is an
        // empty object {}.
        return PhotoFillRequest(
            backImage = backImage ?: throw Util.missingProperty("backImage", "backImage", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PhotoFillRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("backImage")
        backImageAdapter.toJson(writer, value.backImage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PhotoFillRequest)"
}
