/*
 * Moshi-mapped license reply whose four fields are all required and non-null, with expires and
 * retrieved decoded as Dates.
 */
package com.dalneria.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class LicenseResponse(
    @Json(name = "responseCode") val responseCode: String,
    @Json(name = "expires") val expires: Date,
    @Json(name = "retrieved") val retrieved: Date,
    @Json(name = "license") val license: String
)
