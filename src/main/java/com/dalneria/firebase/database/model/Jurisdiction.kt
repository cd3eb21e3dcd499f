/*
 * Moshi model for a jurisdiction entry whose four properties fall back to 0 or an empty string
 * when absent from the JSON.
 */
package com.dalneria.firebase.database.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Jurisdiction(
    @Json(name = "order") val order: Int = 0,
    @Json(name = "link") val link: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "subtitle") val subtitle: String = "",
)
