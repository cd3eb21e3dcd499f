/*
 * JSON model of three required doubles read from the keys lat, lon and acc.
 */
package com.dalneria.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DetailsResponse(
    @Json(name = "lat")
    val lat: Double,
    @Json(name = "lon")
    val lon: Double,
    @Json(name = "acc")
    val acc: Double
)
