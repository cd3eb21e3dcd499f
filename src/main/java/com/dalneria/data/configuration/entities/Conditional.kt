/*
 * Display flags parsed from JSON; every flag defaults to false, so a key missing from the payload
 * leaves that flag off.
 */
package com.dalneria.data.configuration.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Conditional(
    @Json(name = "loggedIn")
    val loggedIn: Boolean = false,
    @Json(name = "loggedOut")
    val loggedOut: Boolean = false,
    @Json(name = "playModeOnly")
    val playModeOnly: Boolean = false,
    @Json(name = "showLandscape")
    val showLandscape: Boolean = false,
    @Json(name = "showPortrait")
    val showPortrait: Boolean = false
)
