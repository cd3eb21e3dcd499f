/*
 * Retrofit POST to "logbatch" that sends a raw string body and decodes a LogResponse.
 */
package com.dalneria.portallogs.service

import com.dalneria.portallogs.entity.LogResponse
import retrofit2.http.Body
import retrofit2.http.POST

internal interface PortalLogsService {

	@POST("logbatch")
	suspend fun sendLogs(
		@Body
		requestBody: String,
	): LogResponse
}
