/*
 * Moshi model for the account time response: the server time plus the cage's time offset in
 * milliseconds, its zone id and its short name, all required.
 */
package com.dalneria.data.account.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class TimeResponse(
    @Json(name = "serverTime")
    val serverTime: Date,

    @Json(name = "cageTimeOffsetInMs")
    val cageTimeOffsetInMs: Long,

    @Json(name = "cageTimeZone")
    val cageTimeZone: String,

    @Json(name = "cageTimeZoneShortName")
    val cageTimeZoneShortName: String,
)
