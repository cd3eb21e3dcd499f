package com.dalneria.data.account.entities

import ea.k_2
import ea.m_2

import java.util.Date

/**
 * Every field is non-null, so the adapter throws if any of the four is missing or null.
 */
@m_2(generateAdapter = true)
data class TimeResponse(
    @k_2(name = "serverTime")
    val serverTime: Date,

    @k_2(name = "cageTimeOffsetInMs")
    val cageTimeOffsetInMs: Long,

    @k_2(name = "cageTimeZone")
    val cageTimeZone: String,

    @k_2(name = "cageTimeZoneShortName")
    val cageTimeZoneShortName: String,
)
