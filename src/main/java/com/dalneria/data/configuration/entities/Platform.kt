/*
 * Holds the androidApp flag, which defaults to false when JSON omits it.
 */
package com.dalneria.data.configuration.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Platform(
    @Json(name = "androidApp")
    val androidApp: Boolean = false
)
