/*
 * JSON model pairing a required geoPackage string with a required primary boolean flag.
 */
package com.dalneria.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoPackageRequest(
    @Json(name = "geoPackage")
    val geoPackage: String,
    @Json(name = "primary")
    val primary: Boolean
)
