/*
 * Converts TroubleShooterMessageResponse to and from JSON without enforcing any field. Every key
 * is read through a nullable adapter, so an explicit null and a missing key both produce null, and
 * even an empty object {} decodes into an instance with all fields null. Strings share one
 * adapter, and retry uses a boxed Int adapter.
 */
package com.dalneria.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Generated JSON adapter for [TroubleShooterMessageResponse]. */
class TroubleShooterMessageResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TroubleShooterMessageResponse>() {
    private val options = JsonReader.Options.of("text", "rule", "retry", "help")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")
    /**
     * javaObjectType asks for the boxed Integer adapter, which lets retry be null; a value that is
     * not a whole number, such as 1.5, makes it throw.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "retry")

    override fun fromJson(reader: JsonReader): TroubleShooterMessageResponse {
        var text: String? = null
        var rule: String? = null
        var retry: Int? = null
        var help: String? = null
        reader.beginObject()
        // Unlike the other adapters, this loop throws on no key, so malformed input fails only
        // through the value adapters themselves.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = nullableStringAdapter.fromJson(reader)
                1 -> rule = nullableStringAdapter.fromJson(reader)
                2 -> retry = nullableIntAdapter.fromJson(reader)
                3 -> help = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No missing-property checks are needed because the constructor accepts null for all four
        // parameters.
        return TroubleShooterMessageResponse(
            text = text,
            rule = rule,
            retry = retry,
            help = help,
        )
    }

    override fun toJson(writer: JsonWriter, value: TroubleShooterMessageResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written each time, and the writer's null setting decides how null
        // fields appear.
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("rule")
        nullableStringAdapter.toJson(writer, value.rule)
        writer.name("retry")
        nullableIntAdapter.toJson(writer, value.retry)
        writer.name("help")
        nullableStringAdapter.toJson(writer, value.help)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TroubleShooterMessageResponse)"
}
