/*
 * Moshi adapter converting DetailsResponse to and from a JSON object with lat, lon and acc
 * numbers. Each key is read into a nullable local; once the object ends, all three must be
 * present, and a JSON null for any of them throws at once. Writing emits the keys in the order
 * lat, lon, acc.
 */
package com.dalneria.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DetailsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon", "acc")
    /**
     * One adapter for primitive doubles is shared by all three fields.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!,
        emptySet(), "lat"
    )

    override fun fromJson(reader: JsonReader): DetailsResponse {
        reader.beginObject()
        var lat: Double? = null
        var lon: Double? = null
        var acc: Double? = null
        while (reader.hasNext()) {
            // Key indices follow the options order: lat 0, lon 1, acc 2; in
            // {"acc":5.0,"lat":1.0,"lon":2.0} acc is filled first, so key order does not matter.
            when (reader.selectName(options)) {
                0 -> lat = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("lat", "lat", reader)
                1 -> lon = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("lon", "lon", reader)
                2 -> acc = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("acc", "acc", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so an object lacking both lon and acc
        // reports lon.
        return DetailsResponse(
                lat ?: throw missingProperty("lat", "lat", reader), lon ?: throw
                missingProperty("lon", "lon", reader), acc ?: throw missingProperty("acc", "acc",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DetailsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value.lat)
        writer.name("lon")
        doubleAdapter.toJson(writer, value.lon)
        writer.name("acc")
        doubleAdapter.toJson(writer, value.acc)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DetailsResponse").append(')')
    }
}
