/*
 * Holds one loyalty level band from the config JSON: an image, two colour strings, and the
 * minLevel and maxLevel bounds. Every field is required and non-null.
 */
package com.dalneria.data.configuration.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NavLoyaltyLevelColorsResponse(
    @Json(name = "image")
    val image: String,
    @Json(name = "textColor")
    val textColor: String,
    @Json(name = "appColor")
    val appColor: String,
    @Json(name = "minLevel")
    val minLevel: Int,
    @Json(name = "maxLevel")
    val maxLevel: Int
)
