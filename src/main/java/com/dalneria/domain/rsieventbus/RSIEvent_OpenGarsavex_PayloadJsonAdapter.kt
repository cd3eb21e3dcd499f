/*
 * Converts between JSON objects and RSIEvent.OpenGarsavex.Payload with Moshi. fromJson matches
 * each key against a fixed option table and reads the five string fields through one shared String
 * adapter and portalConfiguration through an Any adapter. It skips unknown keys and builds the
 * payload only after all six fields have been seen non-null. toJson writes the six keys back in a
 * fixed order, so a round trip keeps the values but not the input's key order.
 */
package com.dalneria.domain.rsieventbus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RSIEvent_OpenGarsavex_PayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<RSIEvent.OpenGarsavex.Payload>() {
    /**
     * The position of each name in this list is what selectName returns, so positions 0 to 5 must
     * stay aligned with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sessionUrl",
            "sessionId",
            "priority",
            "portalConfiguration",
            "languageCode",
            "countryCode")

    /**
     * One adapter serves all five string fields, even though it was looked up under the sessionUrl
     * name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "sessionUrl")

    /**
     * portalConfiguration has no fixed shape, so Moshi's Any adapter reads whatever JSON value
     * appears; a JSON object, for example, becomes a Map.
     */
    private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(),
            "portalConfiguration")

    override fun fromJson(reader: JsonReader): RSIEvent.OpenGarsavex.Payload {
        // Null means a key has not been seen yet; if a key is repeated in the input, the later
        // value overwrites the earlier one.
        var sessionUrl: String? = null
        var sessionId: String? = null
        var priority: String? = null
        var portalConfiguration: Any? = null
        var languageCode: String? = null
        var countryCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with unexpectedNull instead of being
                // reported later as missing.
                0 -> sessionUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sessionUrl", "sessionUrl", reader)
                1 -> sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sessionId", "sessionId", reader)
                2 -> priority = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "priority", "priority", reader)
                3 -> portalConfiguration = anyAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("portalConfiguration", "portalConfiguration", reader)
                4 -> languageCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "languageCode", "languageCode", reader)
                5 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "countryCode", "countryCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each absent key throws missingProperty, checked in argument order; an object holding
        // only sessionUrl and sessionId fails on priority first.
        return RSIEvent.OpenGarsavex.Payload(
                sessionUrl = sessionUrl ?: throw Util.missingProperty("sessionUrl", "sessionUrl", reader),
                sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                priority = priority ?: throw Util.missingProperty("priority", "priority", reader),
                portalConfiguration = portalConfiguration ?: throw
                    Util.missingProperty("portalConfiguration", "portalConfiguration", reader),
                languageCode = languageCode ?: throw Util.missingProperty("languageCode",
                        "languageCode", reader),
                countryCode = countryCode ?: throw Util.missingProperty("countryCode",
                        "countryCode", reader)
        )
    }

    /**
     * A null value is rejected; to write JSON null, callers have to use the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: RSIEvent.OpenGarsavex.Payload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionUrl")
        stringAdapter.toJson(writer, value_.sessionUrl)
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("priority")
        stringAdapter.toJson(writer, value_.priority)
        writer.name("portalConfiguration")
        anyAdapter.toJson(writer, value_.portalConfiguration)
        writer.name("languageCode")
        stringAdapter.toJson(writer, value_.languageCode)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.endObject()
    }

    /**
     * The capacity of 51 equals the label length: 21 prefix characters, 29 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(")
        append("RSIEvent.OpenGarsavex.Payload")
        append(")")
    }
}
