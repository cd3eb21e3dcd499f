/*
 * OkHttp interceptor that fails each call early when the connection checker reports no usable
 * network.
 */
package com.dalneria.network.connection

import okhttp3.Interceptor
import okhttp3.Response

class ConnectionInterceptor(
    private val connectionChecker: ConnectionChecker
) : Interceptor {

    @Throws(NoInternetConnectionException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // An IOException subtype, so callers see an ordinary I/O failure.
        if (!connectionChecker.isConnected()) {
            throw NoInternetConnectionException()
        }
        return chain.proceed(chain.request())
    }
}
