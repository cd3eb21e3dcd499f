/*
 * Converts RSIEvent.TournamentInvite.Payload to and from JSON. The property endTime travels under
 * the JSON key unregistrationEndTime, while the other two keys match their property names. The two
 * integer fields share one Int adapter, and the date goes through whatever Date adapter this Moshi
 * instance provides. Reading accepts keys in any order and skips unknown ones; writing emits them
 * in a fixed order.
 */
package com.dalneria.domain.rsieventbus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class RSIEvent_TournamentInvite_PayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<RSIEvent.TournamentInvite.Payload>() {
    /**
     * Index 2 holds the JSON name unregistrationEndTime, not the property name. Renaming that key
     * means changing this list, the error calls and the name written in toJson together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("secondsBeforeStart",
            "eventId",
            "unregistrationEndTime")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "secondsBeforeStart")

    /**
     * The label endTime refers to the Kotlin property; on the JSON side the key is
     * unregistrationEndTime.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "endTime")

    override fun fromJson(reader: JsonReader): RSIEvent.TournamentInvite.Payload {
        var secondsBeforeStart: Int? = null
        var eventId: Int? = null
        var endTime: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> secondsBeforeStart = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secondsBeforeStart", "secondsBeforeStart", reader)
                1 -> eventId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId", "eventId", reader)
                // The error gives endTime as the property and unregistrationEndTime as the JSON
                // key, so a null in the input can be traced from either name.
                2 -> endTime = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime", "unregistrationEndTime", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RSIEvent.TournamentInvite.Payload(
                secondsBeforeStart = secondsBeforeStart ?: throw Util.missingProperty("secondsBeforeStart", "secondsBeforeStart", reader),
                eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
                endTime = endTime ?: throw Util.missingProperty("endTime", "unregistrationEndTime", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RSIEvent.TournamentInvite.Payload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("secondsBeforeStart")
        intAdapter.toJson(writer, value_.secondsBeforeStart)
        writer.name("eventId")
        intAdapter.toJson(writer, value_.eventId)
        // Written back under unregistrationEndTime, so when fromJson reads this output the value
        // lands in endTime again.
        writer.name("unregistrationEndTime")
        dateAdapter.toJson(writer, value_.endTime)
        writer.endObject()
    }

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(")
        append("RSIEvent.TournamentInvite.Payload")
        append(")")
    }
}
