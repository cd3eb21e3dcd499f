/*
 * Holds an ID and SECRET pair read from JSON; each field defaults to an empty string.
 */
package com.veltatra.persistent.configuration.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CloudflareServiceTokenModel(
    @Json(name = "ID") val id: String = "",
    @Json(name = "SECRET") val secret: String = ""
)
