/*
 * Troubleshooting message from the server; every field is optional and may be null.
 */
package com.dalneria.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TroubleShooterMessageResponse(
    @Json(name = "text") val text: String?,
    @Json(name = "rule") val rule: String?,
    @Json(name = "retry") val retry: Int?,
    @Json(name = "help") val help: String?,
)
