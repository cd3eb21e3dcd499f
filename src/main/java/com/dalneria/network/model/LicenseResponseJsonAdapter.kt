/*
 * Converts LicenseResponse to and from JSON with four mandatory keys. fromJson accepts the keys in
 * any order and skips unknown ones. It checks that each key was present only after endObject. No
 * parameter has a default, so it calls the primary constructor directly. toJson writes the four
 * keys in declaration order.
 */
package com.dalneria.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class LicenseResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LicenseResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("responseCode", "expires", "retrieved", "license")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "responseCode")
    /**
     * One Date adapter serves both expires and retrieved.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "expires")

    override fun fromJson(reader: JsonReader): LicenseResponse? {
        var responseCode: String? = null
        var expires: Date? = null
        var retrieved: Date? = null
        var license: String? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    responseCode = this.stringAdapter.fromJson(reader)
                    // A key that is present but null throws unexpectedNull inside the loop; an
                    // absent key throws missingProperty after it.
                    if (responseCode == null) throw Util.unexpectedNull("responseCode", "responseCode", reader)
                }
                1 -> {
                    expires = this.dateAdapter.fromJson(reader)
                    if (expires == null) throw Util.unexpectedNull("expires", "expires", reader)
                }
                2 -> {
                    retrieved = this.dateAdapter.fromJson(reader)
                    if (retrieved == null) throw Util.unexpectedNull("retrieved", "retrieved", reader)
                }
                3 -> {
                    license = this.stringAdapter.fromJson(reader)
                    if (license == null) throw Util.unexpectedNull("license", "license", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The checks run in declaration order, so when several keys are absent the error names the
        // first one. For example, a body missing both responseCode and license reports
        // responseCode.
        if (responseCode == null) throw Util.missingProperty("responseCode", "responseCode", reader)
        if (expires == null) throw Util.missingProperty("expires", "expires", reader)
        if (retrieved == null) throw Util.missingProperty("retrieved", "retrieved", reader)
        if (license == null) throw Util.missingProperty("license", "license", reader)
        
        return LicenseResponse(responseCode, expires, retrieved, license)
    }

    override fun toJson(writer: JsonWriter, value: LicenseResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("responseCode")
        this.stringAdapter.toJson(writer, value.responseCode)
        writer.name("expires")
        this.dateAdapter.toJson(writer, value.expires)
        writer.name("retrieved")
        this.dateAdapter.toJson(writer, value.retrieved)
        writer.name("license")
        this.stringAdapter.toJson(writer, value.license)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LicenseResponse)"
}
