package com.dalneria.portallogs.data.enitites

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One entry of the body posted to the portal's logbatch endpoint (a JSON array of these).
 *
 * @property serverDate When the log was written, as an ISO-8601 instant.
 * @property logid The device id.
 */
@JsonClass(generateAdapter = true)
class PortalLogRequest(
    @Json(name = "serverDate") val serverDate: String,
    @Json(name = "message") val message: String,
    @Json(name = "type") val type: String,
    @Json(name = "logid") val logid: String,
    @Json(name = "cageCode") val cageCode: String,
    @Json(name = "page") val page: String?,
    @Json(name = "nativeView") val nativeView: String?,
    @Json(name = "playerId") val playerId: String?,
    @Json(name = "sessionId") val sessionId: String?,
)
