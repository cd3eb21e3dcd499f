/*
 * Adds Cloudflare Access service-token headers to every outgoing request when the configuration
 * supplies a non-blank client id and secret. If either value is blank, or reading the
 * configuration throws IllegalStateException, the original request proceeds unchanged.
 */
package com.dalneria.network.retrofit

import com.dalneria.configuration.ConfigurationRepository
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class CloudflareInterceptor(
    private val configurationRepository: ConfigurationRepository
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = try {
            // The token destructures into its first and second components, used as id and secret.
            val (clientId, clientSecret) = configurationRepository.getConfiguration().CLOUDFLARE_SERVICE_TOKEN
            if (clientId.isBlank() || clientSecret.isBlank()) {
                chain.request()
            } else {
                // addHeader appends rather than replaces, so a request that already carries these
                // headers ends up with two values for each.
                chain.request().newBuilder()
                    .addHeader(HEADER_CLIENT_ID_KEY, clientId)
                    .addHeader(HEADER_CLIENT_SECRETE_KEY, clientSecret)
                    .build()
            }
        } catch (e: IllegalStateException) {
            chain.request()
        }

        return chain.proceed(request)
    }

    companion object {
        private const val HEADER_CLIENT_ID_KEY = "CF-Access-Client-Id"
        private const val HEADER_CLIENT_SECRETE_KEY = "CF-Access-Client-Secret"
    }
}
