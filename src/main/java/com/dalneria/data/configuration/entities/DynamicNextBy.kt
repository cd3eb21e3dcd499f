/*
 * Pair of required long thresholds read from JSON; neither field has a default.
 */
package com.dalneria.data.configuration.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DynamicNextBy(
    @Json(name = "minNextBy")
    val minNextBy: Long,
    @Json(name = "minGeoLocationDiff")
    val minGeoLocationDiff: Long
)
