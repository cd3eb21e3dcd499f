/*
 * Holds the one string field that is read from the JSON key "response".
 */
package com.dalneria.portallogs.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LogResponse(
	@Json(name = "response")
	val response: String,
)
