/*
 * Holds portal and logging base URLs parsed from JSON; each field defaults to an empty string.
 */
package com.veltatra.persistent.configuration.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiModel(
    @Json(name = "PORTAL_BASE_URL") val portalBaseUrl: String = "",
    @Json(name = "LOGGING_BASE_URL") val loggingBaseUrl: String = ""
)
