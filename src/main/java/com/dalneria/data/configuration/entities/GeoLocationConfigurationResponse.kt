/*
 * Geolocation settings parsed from JSON: a list of threshold pairs, empty when absent, and an
 * Android enable flag that defaults to false.
 */
package com.dalneria.data.configuration.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoLocationConfigurationResponse(
    @Json(name = "dynamicNextBy")
    val dynamicNextBy: List<DynamicNextBy> = emptyList(),
    @Json(name = "enableDynamicNextByAndroid")
    val enableDynamicNextByAndroid: Boolean = false
)
