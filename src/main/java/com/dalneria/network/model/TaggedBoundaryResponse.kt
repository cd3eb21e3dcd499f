/*
 * Response with a required name and an optional error string.
 */
package com.dalneria.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaggedBoundaryResponse(
    @Json(name = "name") val name: String,
    @Json(name = "error") val error: String?,
)
