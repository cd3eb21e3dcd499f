/*
 * Reads and writes SystemUpdateResponse as a JSON object with seven keys, all optional and all
 * nullable. fromJson neither rejects JSON null nor requires any key. Each local starts as null,
 * takes whatever its nested adapter returns and is passed straight to the constructor, so an empty
 * object yields a response with every field null. Unknown keys are skipped. Four nested adapters
 * cover the seven fields: boxed longs, boxed booleans, an untyped list and a list of UpdateNotice.
 * toJson sends every field, null or not, through the matching adapter in a fixed key order.
 */
package com.dalneria.data.configuration.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SystemUpdateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SystemUpdateResponse>() {
    /**
     * Positions 0 to 6 here are the values selectName returns and must stay aligned with the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("checkInterval", "enabled",
        "logOutPlayers", "plpuNotices", "spaPageReloadInterval", "spaReloadCheckTimer",
        "updateNotices")
    /**
     * Asking for the boxed Long type gives an adapter that accepts JSON null; it serves
     * checkInterval, spaPageReloadInterval and spaReloadCheckTimer.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
        emptySet(), "checkInterval")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "enabled")
    /**
     * Elements are typed as Any, so Moshi decodes them into plain maps, lists, strings, booleans
     * and doubles rather than a model class.
     */
    private val nullableListOfAnyAdapter: JsonAdapter<List<Any?>?> =
        moshi.adapter<List<Any?>?>(Types.newParameterizedType(List::class.java, Any::class.java),
            emptySet(), "plpuNotices")
    /**
     * Each element goes through the UpdateNotice adapter, so each notice's init block runs and
     * fixes updateEndTime during parsing.
     */
    private val nullableListOfUpdateNoticeAdapter: JsonAdapter<List<SystemUpdateResponse.UpdateNotice>?> =
        moshi.adapter<List<SystemUpdateResponse.UpdateNotice>?>(Types.newParameterizedType(List::class.java,
            SystemUpdateResponse.UpdateNotice::class.java), emptySet(), "updateNotices")
    override fun fromJson(reader: JsonReader): SystemUpdateResponse {
        var checkInterval: Long? = null
        var enabled: Boolean? = null
        var logOutPlayers: Boolean? = null
        var plpuNotices: List<Any?>? = null
        var spaPageReloadInterval: Long? = null
        var spaReloadCheckTimer: Long? = null
        var updateNotices: List<SystemUpdateResponse.UpdateNotice>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null simply stores null; none of these branches throws on null.
                0 -> checkInterval = nullableLongAdapter.fromJson(reader)
                1 -> enabled = nullableBooleanAdapter.fromJson(reader)
                2 -> logOutPlayers = nullableBooleanAdapter.fromJson(reader)
                3 -> plpuNotices = nullableListOfAnyAdapter.fromJson(reader)
                4 -> spaPageReloadInterval = nullableLongAdapter.fromJson(reader)
                5 -> spaReloadCheckTimer = nullableLongAdapter.fromJson(reader)
                6 -> updateNotices = nullableListOfUpdateNoticeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // A key repeated in the object overwrites the value read earlier.
        reader.endObject()
        // There are no missingProperty checks, so any absent key leaves its field null.
        return SystemUpdateResponse(
            checkInterval = checkInterval,
            enabled = enabled,
            logOutPlayers = logOutPlayers,
            plpuNotices = plpuNotices,
            spaPageReloadInterval = spaPageReloadInterval,
            spaReloadCheckTimer = spaReloadCheckTimer,
            updateNotices = updateNotices
        )
    }

    override fun toJson(writer: JsonWriter, value_: SystemUpdateResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checkInterval")
        // For a null field the nullable adapter writes a JSON null; whether the name is kept in
        // the output depends on the writer's serializeNulls setting.
        nullableLongAdapter.toJson(writer, value_.checkInterval)
        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, value_.enabled)
        writer.name("logOutPlayers")
        nullableBooleanAdapter.toJson(writer, value_.logOutPlayers)
        writer.name("plpuNotices")
        nullableListOfAnyAdapter.toJson(writer, value_.plpuNotices)
        writer.name("spaPageReloadInterval")
        nullableLongAdapter.toJson(writer, value_.spaPageReloadInterval)
        writer.name("spaReloadCheckTimer")
        nullableLongAdapter.toJson(writer, value_.spaReloadCheckTimer)
        writer.name("updateNotices")
        nullableListOfUpdateNoticeAdapter.toJson(writer, value_.updateNotices)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("SystemUpdateResponse").append(')')
        }
}
