/*
 * Reads and writes AppEvent.GeoLocate.Payload as a JSON object with the keys "responseCode",
 * "supplementary" and "metaData". Those keys map to the properties responseCode, isSupplementary
 * and result, so the JSON names and the Kotlin names differ for two of the three. fromJson
 * collects each value into a nullable local, skips unknown keys and then requires all three. An
 * explicit null throws unexpectedNull, and an absent key throws missingProperty. toJson always
 * writes the three keys in the same order. One string adapter serves both responseCode and result.
 */
package com.dalneria.domain.appevent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.io.IOException

class AppEvent_GeoLocate_PayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppEvent.GeoLocate.Payload>() {

    /**
     * Branch numbers in fromJson follow this order: 0 is "responseCode", 1 is "supplementary" and
     * 2 is "metaData".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "responseCode", "supplementary", "metaData"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "responseCode"
    )

    /**
     * The Boolean adapter is resolved for the boxed type, so a JSON null reaches the elvis check
     * below instead of failing inside the adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "isSupplementary"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AppEvent.GeoLocate.Payload {
        reader.beginObject()

        var responseCode: String? = null
        // Kept as Boolean? so that "never seen" can be told apart from false; a missing
        // "supplementary" key throws instead of defaulting to false.
        var isSupplementary: Boolean? = null
        var result: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    responseCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("responseCode", "responseCode", reader)
                }
                1 -> {
                    isSupplementary = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isSupplementary", "supplementary", reader)
                }
                2 -> {
                    // The value under "metaData" is stored as result; errors report the pair
                    // "result"/"metaData" so that either name can be traced.
                    result = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("result", "metaData", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For example, {"responseCode":"200","supplementary":true} throws missingProperty for
        // result/metaData, because the third key never set its local.
        return AppEvent.GeoLocate.Payload(
            responseCode = responseCode ?: throw Util.missingProperty("responseCode", "responseCode", reader),
            isSupplementary = isSupplementary ?: throw Util.missingProperty("isSupplementary", "supplementary", reader),
            result = result ?: throw Util.missingProperty("result", "metaData", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: AppEvent.GeoLocate.Payload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("responseCode")
        stringAdapter.toJson(writer, value_.responseCode)

        writer.name("supplementary")
        // The property isSupplementary is written back under "supplementary", matching the key
        // fromJson accepts.
        booleanAdapter.toJson(writer, value_.isSupplementary)

        writer.name("metaData")
        stringAdapter.toJson(writer, value_.result)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AppEvent.GeoLocate.Payload)"
}
