/*
 * Reads and writes TimeResponse as a JSON object with Moshi, passing each field to an adapter
 * obtained from the supplied Moshi instance. fromJson matches keys by their position in options
 * and skips unknown keys. It builds the object only after the closing brace, so every field must
 * appear with a non-null value. toJson writes the four fields in a fixed order and rejects a null
 * value.
 */
package com.dalneria.data.account.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.util.Date

class TimeResponseJsonAdapter(moshi: Moshi): JsonAdapter<TimeResponse>() {

    /**
     * This order fixes the indices that selectName returns, from 0 for serverTime through 3 for
     * cageTimeZoneShortName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "serverTime",
        "cageTimeOffsetInMs",
        "cageTimeZone",
        "cageTimeZoneShortName"
    )

    private val dateAdapter = moshi.adapter<Date>(Date::class.java, emptySet(), "serverTime")
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "cageTimeOffsetInMs")
    /**
     * One adapter serves both string fields.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "cageTimeZone")

    override fun fromJson(reader: JsonReader): TimeResponse {
        var serverTime: Date? = null
        var cageTimeOffsetInMs: Long? = null
        var cageTimeZone: String? = null
        var cageTimeZoneShortName: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here, and a repeated key simply overwrites the
                // earlier value.
                0 -> serverTime = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serverTime", "serverTime", reader)
                1 -> cageTimeOffsetInMs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cageTimeOffsetInMs", "cageTimeOffsetInMs", reader)
                2 -> cageTimeZone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cageTimeZone", "cageTimeZone", reader)
                3 -> cageTimeZoneShortName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cageTimeZoneShortName", "cageTimeZoneShortName", reader)
            }
        }

        reader.endObject()

        // A key that never appeared leaves its local null, which throws a missing-property error
        // naming that field.
        return TimeResponse(
            serverTime = serverTime ?: throw Util.missingProperty("serverTime", "serverTime", reader),
            cageTimeOffsetInMs = cageTimeOffsetInMs ?: throw Util.missingProperty("cageTimeOffsetInMs", "cageTimeOffsetInMs", reader),
            cageTimeZone = cageTimeZone ?: throw Util.missingProperty("cageTimeZone", "cageTimeZone", reader),
            cageTimeZoneShortName = cageTimeZoneShortName ?: throw Util.missingProperty("cageTimeZoneShortName", "cageTimeZoneShortName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TimeResponse?) {
        // Nullable values need the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("serverTime")
        dateAdapter.toJson(writer, value_.serverTime)
        writer.name("cageTimeOffsetInMs")
        longAdapter.toJson(writer, value_.cageTimeOffsetInMs)
        writer.name("cageTimeZone")
        stringAdapter.toJson(writer, value_.cageTimeZone)
        writer.name("cageTimeZoneShortName")
        stringAdapter.toJson(writer, value_.cageTimeZoneShortName)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TimeResponse)"
}
