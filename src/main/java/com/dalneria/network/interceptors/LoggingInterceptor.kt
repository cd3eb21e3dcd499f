/*
 * Logs each HTTP exchange passing through OkHttp: intercept formats and logs the request, proceeds
 * down the chain, then logs the response with elapsed time, headers and body. Chain failures are
 * logged and rethrown. Response bodies are read from clones of OkHttp's buffer, so the caller
 * still gets an unread body.
 */
package com.dalneria.network.interceptors

import com.dalneria.logging.domain.Logger
import com.dalneria.logging.domain.model.LogLevel
import com.dalneria.logging.domain.model.LogTag
import okhttp3.Connection
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.promisesBody
import okio.Buffer
import okio.GzipSource
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets.UTF_8
import java.util.concurrent.TimeUnit

class LoggingInterceptor(
    private val logger: Logger
) : Interceptor {

    /**
     * Builds the request text; the connection is null for application interceptors, so the
     * protocol is then omitted.
     */
    private fun prepareRequestMessage(request: Request, connection: Connection?): String {
        val requestMessage = StringBuilder()
        requestMessage.append(request.method)
            .append(' ')
            .append(request.url)
            .append(if (connection != null) " " + connection.protocol() else "")
        if (request.headers.size > 0) {
            requestMessage.append("\nheaders:\n")
        }
        request.headers.forEach { (name, value) ->
            requestMessage.append("$name: $value")
            requestMessage.append("\n")
        }
        requestMessage.append("\nbody:\n")
        val requestBody = request.body
        val contentType = requestBody?.contentType()
        val charset: Charset = contentType?.charset(UTF_8) ?: UTF_8
        val requestBuffer = Buffer()
        // With no body the buffer stays empty, so an empty string follows the body label.
        requestBody?.writeTo(requestBuffer)
        requestMessage.append(requestBuffer.readString(charset))
        return requestMessage.toString()
    }

    private fun prepareResponseMessage(startNs: Long, response: Response): String {
        // Elapsed time truncates to whole milliseconds: 2,700,000 ns gives 2 ms.
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        val responseMessage = StringBuilder()
        responseMessage.append(response.protocol)
                .append(if (response.message.isEmpty()) "" else " " + response.message)
                .append(' ')
                .append(response.request.url)
                .append(" (")
                .append(tookMs)
                .append("ms)")
        responseMessage.append("\n\nheaders:\n")
        response.headers.forEach { (name, value) ->
            responseMessage.append("$name: $value")
            responseMessage.append("\n")
        }

        // Responses that promise no body, such as replies to HEAD, end after the headers.
        if (!response.promisesBody()) {
            return responseMessage.toString()
        }
        val responseBody = response.body
        if (responseBody == null) {
            return responseMessage.toString()
        }

        val source = responseBody.source()
        source.request(Long.MAX_VALUE) // Buffer the entire body.
        // This is the same buffer the caller will read, so everything below works on clones of it.
        var buffer = source.buffer

        val contentLength = responseBody.contentLength()
        // Only an explicit zero length stops here; an unknown length, reported as -1, continues to
        // be logged.
        if (contentLength == 0L) {
            return responseMessage.toString()
        }

        // Gzip-encoded bodies are inflated from a clone into a new buffer, leaving the caller's
        // copy compressed.
        if ("gzip".equals(response.headers["Content-Encoding"], ignoreCase = true)) {
            GzipSource(buffer.clone()).use { gzippedResponseBody ->
                buffer = Buffer().apply {
                    writeAll(gzippedResponseBody)
                }
            }
        }

        val contentType = responseBody.contentType()
        val charset: Charset = contentType?.charset(UTF_8) ?: UTF_8
        if (contentLength != 0L) {
            responseMessage.append("\n\nbody:\n")
            responseMessage.append(buffer.clone().readString(charset))
        }
        return responseMessage.toString()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The request is logged before proceeding, so it appears even when the call then fails.
        var message = prepareRequestMessage(request, chain.connection())
        logger.log(LogLevel.Local, LogTag.SERVER_REQUEST, message)
        val startNs = System.nanoTime()
        // Any exception from later interceptors or the network is logged at Debug and rethrown, so
        // no response message is built.
        val response: Response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            logger.log(LogLevel.Debug, LogTag.HTTP_ERROR, "HTTP FAILED: $e")
            throw e
        }

        message = prepareResponseMessage(startNs, response)
        // Level follows the status: a 2xx code logs at Local, anything else, e.g. 404, at Error.
        logger.log(
            if (response.isSuccessful) LogLevel.Local else LogLevel.Error,
            LogTag.SERVER_RESPONSE,
            message
        )
        return response
    }
}
