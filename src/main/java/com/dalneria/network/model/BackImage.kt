/*
 * JSON model holding a single required string under the key pdf417.
 */
package com.dalneria.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BackImage(
    @Json(name = "pdf417")
    val pdf417: String
)
