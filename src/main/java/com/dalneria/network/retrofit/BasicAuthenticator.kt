package com.dalneria.network.retrofit

import com.dalneria.configuration.ConfigurationRepository
import java.nio.charset.StandardCharsets
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okio.ByteString.Companion.encode

class BasicAuthenticator(
    private val configurationRepository: ConfigurationRepository
) : Authenticator {

    /**
     * OkHttp calls this after a 401 response. With blank credentials, if reading the
     * configuration throws IllegalStateException, or if these credentials were already refused,
     * it gives up (null), so OkHttp hands the 401 to the caller.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        return try {
            val configuration = configurationRepository.getConfiguration()

            val baseUser = configuration.BASE_USER
            val basePassword = configuration.BASE_PASS

            if (baseUser.isBlank() || basePassword.isBlank()) {
                null
            } else {
                // The credentials are Latin-1 encoded, then Base64 encoded. For example,
                // "user:pass" becomes "dXNlcjpwYXNz".
                val credentials = "$baseUser:$basePassword"
                    .encode(StandardCharsets.ISO_8859_1)
                    .base64()
                // A 401 to the very credentials sent means they are refused; sending them again
                // would only repeat the request until OkHttp's follow-up limit.
                if (response.request.header(AUTH_HEADER) == "Basic $credentials") null
                else response.request.newBuilder()
                    .header(AUTH_HEADER, "Basic $credentials")
                    .build()
            }
        } catch (e: IllegalStateException) {
            null
        }
    }

    companion object {
        private const val AUTH_HEADER = "Authorization"
    }
}
