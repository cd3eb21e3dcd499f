/*
 * Reads and writes RSIEvent.ShareBetslip.Payload as a flat JSON object with three required string
 * keys: url, text and subject. One String adapter handles every field. fromJson accepts extra keys
 * and any key order, and toJson always emits url, text and subject in that order.
 */
package com.dalneria.domain.rsieventbus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RSIEvent_ShareBetslip_PayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<RSIEvent.ShareBetslip.Payload>() {
    /**
     * selectName returns 0 for url, 1 for text and 2 for subject, matching the when branches
     * below; -1 means a key outside this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url",
            "text",
            "subject")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "url")

    override fun fromJson(reader: JsonReader): RSIEvent.ShareBetslip.Payload {
        var url: String? = null
        var text: String? = null
        var subject: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An input such as {"url":"u","extra":1,"text":"t","subject":"s"} is accepted: extra
            // takes the -1 branch and is skipped together with its value.
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                        reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                        "text", reader)
                2 -> subject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subject",
                        "subject", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is required; omitting subject, for instance, throws missingProperty naming
        // subject even when url and text are present.
        return RSIEvent.ShareBetslip.Payload(
                url = url ?: throw Util.missingProperty("url", "url", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader),
                subject = subject ?: throw Util.missingProperty("subject", "subject", reader)
        )
    }

    /**
     * Null is refused here; nullable writes need the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: RSIEvent.ShareBetslip.Payload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("subject")
        stringAdapter.toJson(writer, value_.subject)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("RSIEvent.ShareBetslip.Payload")
        append(")")
    }
}
