/*
 * Moshi adapter for GeoPackageRequest, mapping the geoPackage string and primary boolean to and
 * from a JSON object. Reading skips unrecognized keys, rejects an explicit null for either known
 * key and, after the object closes, requires both to have appeared; writing emits geoPackage then
 * primary.
 */
package com.dalneria.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GeoPackageRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GeoPackageRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("geoPackage", "primary")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "geoPackage"
    )
    /**
     * A separate adapter for primitive booleans reads and writes primary.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(), "primary"
    )

    override fun fromJson(reader: JsonReader): GeoPackageRequest {
        reader.beginObject()
        var geoPackage: String? = null
        var primary: Boolean? = null
        while (reader.hasNext()) {
            // Indices match the options list: geoPackage 0, primary 1; a repeated key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                0 -> geoPackage = stringAdapter.fromJson(reader) ?: throw unexpectedNull("geoPackage", "geoPackage", reader)
                1 -> primary = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("primary", "primary", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both values are checked left to right, so an empty object {} reports geoPackage missing.
        return GeoPackageRequest(geoPackage ?: throw missingProperty("geoPackage", "geoPackage", reader),
                primary ?: throw missingProperty("primary", "primary", reader))
    }

    override fun toJson(writer: JsonWriter, value: GeoPackageRequest?) {
        // Null input throws instead of writing JSON null; nullSafe is needed for nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("geoPackage")
        stringAdapter.toJson(writer, value.geoPackage)
        writer.name("primary")
        booleanAdapter.toJson(writer, value.primary)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("GeoPackageRequest").append(')')
    }
}
