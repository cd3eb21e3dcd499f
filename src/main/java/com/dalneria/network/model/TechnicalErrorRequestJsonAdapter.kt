/*
 * Converts TechnicalErrorRequest to and from a four-key JSON object. Each field goes into a
 * nullable local as it is read, and after the object closes all four are checked for presence. A
 * Date adapter handles eventTime, and one shared string adapter handles the other three fields.
 * Encoding writes the keys in the same order as the options list.
 */
package com.dalneria.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/** Generated JSON adapter for [TechnicalErrorRequest]. */
class TechnicalErrorRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TechnicalErrorRequest>() {
    private val options = JsonReader.Options.of("eventTime", "errorCode", "errorMessage", "details")
    /**
     * Moshi has no built-in Date support, so the Moshi passed in must have a Date adapter
     * registered, or this lookup fails when the adapter is constructed.
     */
    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "eventTime")
    /**
     * One adapter serves errorCode, errorMessage and details; the name argument only labels the
     * lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "errorCode")

    override fun fromJson(reader: JsonReader): TechnicalErrorRequest {
        var eventTime: Date? = null
        var errorCode: String? = null
        var errorMessage: String? = null
        var details: String? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, so the last occurrence wins; a JSON null on
        // any of the four keys throws right away.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> eventTime = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("eventTime", "eventTime", reader)
                1 -> errorCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
                2 -> errorMessage = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("errorMessage", "errorMessage", reader)
                3 -> details = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("details", "details", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in order, so only the first missing field is reported: if both
        // errorCode and details are absent, the error names errorCode.
        return TechnicalErrorRequest(
            eventTime = eventTime ?: throw Util.missingProperty("eventTime", "eventTime", reader),
            errorCode = errorCode ?: throw Util.missingProperty("errorCode", "errorCode", reader),
            errorMessage = errorMessage ?: throw Util.missingProperty("errorMessage", "errorMessage", reader),
            details = details ?: throw Util.missingProperty("details", "details", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: TechnicalErrorRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The field order written here matches the options order, eventTime first.
        writer.beginObject()
        writer.name("eventTime")
        dateAdapter.toJson(writer, value.eventTime)
        writer.name("errorCode")
        stringAdapter.toJson(writer, value.errorCode)
        writer.name("errorMessage")
        stringAdapter.toJson(writer, value.errorMessage)
        writer.name("details")
        stringAdapter.toJson(writer, value.details)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TechnicalErrorRequest)"
}
