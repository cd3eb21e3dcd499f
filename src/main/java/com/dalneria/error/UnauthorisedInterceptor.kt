package com.dalneria.error

import java.io.IOException
import com.dalneria.domain.session.UserInfo
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Clears the stored session after a 401 result and never alters the response.
 */
class UnauthorisedInterceptor(
    private val userSessionDataSource: UserInfo
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val response = chain.proceed(originalRequest)
        // An unauthorised response ends the stored user session
        if (response.code == 401) {
            userSessionDataSource.clear()
        }
        // Returned unchanged, so callers still get the 401 after the session is cleared.
        return response
    }
}
