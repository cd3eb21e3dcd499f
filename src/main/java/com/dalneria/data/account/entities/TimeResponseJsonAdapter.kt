package com.dalneria.data.account.entities

import ea.l_2
import ea.q_2
import ea.v_2
import ea.z_2

import ga.c

import java.util.Date

class TimeResponseJsonAdapter(moshi: z_2): l_2<TimeResponse>() {

    /**
     * The order of these names fixes the indices 0 to 3 matched in fromJson, so the two must
     * change together.
     */
    private val options: q_2.a_2 = q_2.a_2.a(
        "serverTime",
        "cageTimeOffsetInMs",
        "cageTimeZone",
        "cageTimeZoneShortName"
    )

    private val dateAdapter = moshi.c(Date::class.java, emptySet(), "serverTime")
    private val longAdapter = moshi.c(Long::class.java, emptySet(), "cageTimeOffsetInMs")
    /**
     * This one adapter serves both cageTimeZone and cageTimeZoneShortName.
     */
    private val stringAdapter = moshi.c(String::class.java, emptySet(), "cageTimeZone")

    override fun fromJson(reader: q_2): TimeResponse {
        var serverTime: Date? = null
        var cageTimeOffsetInMs: Long? = null
        var cageTimeZone: String? = null
        var cageTimeZoneShortName: String? = null

        reader.c()

        while (reader.k()) {
            when (reader.y(options)) {
                -1 -> {
                    reader.A()
                    reader.B()
                }
                // An explicit JSON null throws at once, while a key that never appears only fails
                // after the object has been read.
                0 -> serverTime = dateAdapter.fromJson(reader) ?: throw c.j("serverTime", "serverTime", reader)
                1 -> cageTimeOffsetInMs = longAdapter.fromJson(reader) ?: throw c.j("cageTimeOffsetInMs", "cageTimeOffsetInMs", reader)
                2 -> cageTimeZone = stringAdapter.fromJson(reader) ?: throw c.j("cageTimeZone", "cageTimeZone", reader)
                3 -> cageTimeZoneShortName = stringAdapter.fromJson(reader) ?: throw c.j("cageTimeZoneShortName", "cageTimeZoneShortName", reader)
            }
        }

        reader.i()

        // Any of the four keys still unset at this point ends parsing with an exception instead of
        // a partial object.
        return TimeResponse(
            serverTime = serverTime ?: throw c.e("serverTime", "serverTime", reader),
            cageTimeOffsetInMs = cageTimeOffsetInMs ?: throw c.e("cageTimeOffsetInMs", "cageTimeOffsetInMs", reader),
            cageTimeZone = cageTimeZone ?: throw c.e("cageTimeZone", "cageTimeZone", reader),
            cageTimeZoneShortName = cageTimeZoneShortName ?: throw c.e("cageTimeZoneShortName", "cageTimeZoneShortName", reader)
        )
    }

    override fun toJson(writer: v_2, value_: TimeResponse?) {
        if (value_ == null) {
            // Null is rejected here, so a nullable TimeResponse must be written through
            // .nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.c()

        writer.l("serverTime")
        dateAdapter.toJson(writer, value_.serverTime)
        writer.l("cageTimeOffsetInMs")
        longAdapter.toJson(writer, value_.cageTimeOffsetInMs)
        writer.l("cageTimeZone")
        stringAdapter.toJson(writer, value_.cageTimeZone)
        writer.l("cageTimeZoneShortName")
        stringAdapter.toJson(writer, value_.cageTimeZoneShortName)

        writer.k()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TimeResponse)"
}
