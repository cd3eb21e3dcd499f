/*
 * Turns upstream Flow errors into casino exceptions through handleApiErrors, which hands HTTP
 * failures to mapErrorBody.
 */
package com.dalneria.data.exceptions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import retrofit2.HttpException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

const val HTTP_UNAUTHORISED = 401
const val HTTP_FORBIDDEN = 403
/**
 * Status codes that mapErrorBody treats as an authorisation failure.
 */
private val unauthorisedCodes: List<Int> = listOf(HTTP_UNAUTHORISED, HTTP_FORBIDDEN)

/**
 * Flow.catch sees only exceptions from upstream, so errors thrown by the collector pass through
 * untouched. A ConnectException becomes a CasinoNetworkException.
 */
fun <T> Flow<T>.handleApiErrors(): Flow<T> =
	catch { throwable ->
		// Errors not listed here are rethrown unchanged
		when (throwable) {
			// To avoid re-mapping
			is CasinoApiException -> throw throwable
			is HttpException -> throwable.mapErrorBody()
			is ConnectException -> throw CasinoNetworkException()
			is UnknownHostException,
			is NoRouteToHostException,
			-> throw throwable
			is SocketTimeoutException -> throw throwable
			else -> throw throwable
		}
	}

private fun HttpException.mapErrorBody(): Nothing =
	when {
		// For example, a 403 becomes CasinoUnAuthoriseException, while a 500 rethrows the original
		// HttpException.
		unauthorisedCodes.contains(code()) -> throw CasinoUnAuthoriseException()
		else -> throw this
	}
