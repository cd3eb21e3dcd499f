/*
 * Converts a Log to and from a JSON object with the keys level, tag, message and datetime. Each
 * field's value goes through an adapter taken from the given Moshi instance. fromJson accepts the
 * keys in any order, skips unknown ones, and throws if any field is an explicit null or absent.
 * toJson always writes the four keys in the same order and refuses a null Log.
 */
package com.dalneria.logging.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class LogJsonAdapter(moshi: Moshi) : JsonAdapter<Log>() {
    /**
     * The index of each name here must match the when branches in fromJson: 0 level, 1 tag, 2
     * message, 3 datetime.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("level", "tag", "message", "datetime")
    /**
     * Adapters are fetched once at construction, with no qualifier annotations, and reused for
     * every read and write.
     */
    private val logLevelAdapter: JsonAdapter<LogLevel> =
        moshi.adapter(LogLevel::class.java, emptySet(), "level")
    private val logTagAdapter: JsonAdapter<LogTag> =
        moshi.adapter(LogTag::class.java, emptySet(), "tag")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "datetime")

    override fun fromJson(reader: JsonReader): Log {
        // Each field starts as null so that, after the loop, a value still null means its key
        // never appeared.
        var level: LogLevel? = null
        var tag: LogTag? = null
        var message: String? = null
        var datetime: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of a known name or -1; if a key repeats, the later value
            // overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> level = logLevelAdapter.fromJson(
                    reader,
                ) ?: throw unexpectedNull(
                    "level", "level", reader,
                )

                1 -> tag = logTagAdapter.fromJson(
                    reader,
                ) ?: throw unexpectedNull(
                    "tag", "tag", reader,
                )

                2 -> message = stringAdapter.fromJson(
                    reader,
                ) ?: throw unexpectedNull(
                    "message",
                    "message",
                    reader,
                )

                3 -> datetime =
                    longAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "datetime",
                        "datetime",
                        reader,
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed too, so an unknown entry such as "extra": {"a":
                    // 1} is passed over whole and the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys fail here with missingProperty, while explicit nulls already failed in the
        // loop with unexpectedNull; for example, an object with no datetime fails naming datetime.
        return Log(
            level = level
                ?: throw missingProperty("level", "level", reader),
            tag = tag ?: throw missingProperty("tag", "tag", reader),
            message = message
                ?: throw missingProperty(
                    "message",
                    "message",
                    reader,
                ),
            datetime = datetime
                ?: throw missingProperty("datetime", "datetime", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Log?) {
        if (value_ == null) {
            // The parameter is nullable only to match the JsonAdapter signature; a null Log is
            // rejected here.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output key order is fixed, whatever order the JSON was read in.
        writer.beginObject()
        writer.name("level")
        logLevelAdapter.toJson(writer, value_.level)
        writer.name("tag")
        logTagAdapter.toJson(writer, value_.tag)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("datetime")
        longAdapter.toJson(writer, value_.datetime)
        writer.endObject()
    }

    /**
     * 36 is only the builder's starting capacity; the result reads GeneratedJsonAdapter(Log).
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("Log").append(')')
    }
}
