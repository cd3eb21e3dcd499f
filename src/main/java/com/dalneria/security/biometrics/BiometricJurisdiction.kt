package com.dalneria.security.biometrics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Per-cage answers to the biometric suggestion dialog, kept as JSON by BiometricDataStorage.
 */
@JsonClass(generateAdapter = true)
data class BiometricJurisdiction(
    @Json(name = "declineCount") val declineCount: Int = 0,
    @Json(name = "userRejection") val userRejection: Boolean = false
)
