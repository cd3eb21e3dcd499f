/*
 * Wraps the JSON "jurisdictions" object as a required map of string keys to CageModel.
 */
package com.veltatra.persistent.configuration.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CagesModel(
    @Json(name = "jurisdictions") val cages: Map<String, CageModel>
)
