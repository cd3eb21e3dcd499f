package com.dalneria.network.retrofit

import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * The call adapter of the coroutine Retrofit. Retrofit (2.6 and later) runs suspend service
 * functions itself, so this factory adapts no return type and leaves every call to Retrofit's own
 * adapters.
 */
class SuspendCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? = null
}
