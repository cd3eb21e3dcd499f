/*
 * Converts RSIEvent.TournamentInvite to and from a JSON object that holds one payload key, and
 * hands the nested value to the Moshi adapter for TournamentInvite.Payload. Unknown keys are
 * skipped on read, and only payload is written.
 */
package com.dalneria.domain.rsieventbus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RSIEvent_TournamentInviteJsonAdapter(moshi: Moshi) :
    JsonAdapter<RSIEvent.TournamentInvite>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payload")

    private val payloadAdapter: JsonAdapter<RSIEvent.TournamentInvite.Payload> =
            moshi.adapter(RSIEvent.TournamentInvite.Payload::class.java, emptySet(), "payload")

    override fun fromJson(reader: JsonReader): RSIEvent.TournamentInvite {
        var payload: RSIEvent.TournamentInvite.Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike a missing key, an explicit null here throws straight away through
                // unexpectedNull.
                0 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "payload", "payload", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If no payload key appeared, missingProperty throws, so the event is never built without
        // a payload.
        return RSIEvent.TournamentInvite(
                payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
        )
    }

    /**
     * A null value throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: RSIEvent.TournamentInvite?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        payloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }

    /**
     * The capacity of 47 matches the label: 21 prefix characters, 25 for the type name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("RSIEvent.TournamentInvite")
        append(")")
    }
}
