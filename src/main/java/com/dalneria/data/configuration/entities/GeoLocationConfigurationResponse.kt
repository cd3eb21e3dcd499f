package com.dalneria.data.configuration.entities

import ea.Json
import ea.JsonClass

/**
 * Missing keys default to an empty list and a disabled flag.
 */
@JsonClass(generateAdapter = true)
data class GeoLocationConfigurationResponse(
    @Json(name = "dynamicNextBy")
    val dynamicNextBy: List<DynamicNextBy> = emptyList(),
    @Json(name = "enableDynamicNextByAndroid")
    val enableDynamicNextByAndroid: Boolean = false
)
