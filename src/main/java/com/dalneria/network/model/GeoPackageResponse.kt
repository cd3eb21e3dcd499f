/*
 * Moshi-mapped reply for a geo package lookup: only responseCode is required, both lists fall back
 * to empty when their keys are absent, and the remaining fields accept null.
 */
package com.dalneria.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class GeoPackageResponse(
    @Json(name = "responseCode") val responseCode: String,
    @Json(name = "nextBy") val nextBy: Date?,
    @Json(name = "blockingSoftwareName") val blockingSoftwareName: String?,
    @Json(name = "details") val details: DetailsResponse?,
    @Json(name = "troubleshooterMessages") val troubleshooterMessages: List<TroubleShooterMessageResponse> = emptyList(),
    @Json(name = "taggedBoundaries") val taggedBoundaries: List<TaggedBoundaryResponse> = emptyList(),
    @Json(name = "isInOrNearExclusionBorder") val isInOrNearExclusionBorder: Boolean?
)
