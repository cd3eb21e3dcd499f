/*
 * Describes one cage entry from JSON; missing strings default to empty and a missing order
 * defaults to -1.
 */
package com.veltatra.persistent.configuration.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CageModel(
    @Json(name = "title") val title: String = "",
    @Json(name = "subtitle") val subtitle: String = "",
    @Json(name = "order") val order: Int = -1,
    @Json(name = "link") val link: String = ""
)
