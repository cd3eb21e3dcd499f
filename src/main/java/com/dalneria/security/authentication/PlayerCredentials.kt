/*
 * Username and password pair, turned into JSON before encryption and parsed back after decryption.
 */
package com.dalneria.security.authentication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerCredentials(
    @Json(name = "username") val username: String,
    @Json(name = "password") val password: String
)
