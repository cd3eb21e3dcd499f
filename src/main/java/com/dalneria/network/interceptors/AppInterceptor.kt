package com.dalneria.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The first interceptor of the app's HTTP client. What it added to requests is not in the tree
 * (the build merged it into a shared class), so it passes each request on unchanged.
 */
class AppInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
