/*
 * Request body holding one required BackImage under the key backImage.
 */
package com.dalneria.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotoFillRequest(
    @Json(name = "backImage") val backImage: BackImage,
)
