/*
 * Moshi-mapped logout body: only sessionToken must be given, and allSessions defaults to false and
 * reason to LOGOUT.
 */
package com.dalneria.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoutRequest(
    @Json(name = "sessionToken") val sessionToken: String,
    @Json(name = "allSessions") val allSessions: Boolean = false,
    @Json(name = "reason") val reason: String = "LOGOUT"
)
