/*
 * JSON body model carrying one required string under the key base64Image.
 */
package com.dalneria.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckScanRequest(
    @Json(name = "base64Image")
    val base64Image: String
)
