package com.dalneria.error

import java.io.IOException
import mg.d0_2
import mg.u
import com.dalneria.domain.session.UserInfo

/**
 * Clears the stored session after a 401 result and never alters the response.
 */
class UnauthorisedInterceptor(
    private val userSessionDataSource: UserInfo
) : u {

    @Throws(IOException::class)
    override fun intercept(chain: u.a_2): d0_2 {
        val originalRequest = chain.k()
        val response = chain.a(originalRequest)
        // An unauthorised response ends the stored user session
        if (response.e == 401) {
            userSessionDataSource.clear()
        }
        // Returned unchanged, so callers still get the 401 after the session is cleared.
        return response
    }
}
