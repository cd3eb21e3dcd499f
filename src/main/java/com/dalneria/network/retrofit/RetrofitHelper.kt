/*
 * Builds Retrofit instances that share one OkHttp client, base URL and pair of converters, and
 * differ only in call adapter: one serves coroutine-style service methods, the other RxJava 3
 * types. Each build call returns a new Retrofit object.
 */
package com.dalneria.network.retrofit

import com.dalneria.di.qualifiers.CoroutineRetrofit
import com.dalneria.di.qualifiers.Rx3JavaRetrofit
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Helper class for creating Retrofit instances with different call adapters (coroutines and Rx).
 */
class RetrofitHelper(
    private val httpClient: OkHttpClient,
    private val scalarsConverterFactory: ScalarsConverterFactory,
    private val moshiConverterFactory: MoshiConverterFactory,
    @Rx3JavaRetrofit private val rxJava3CallAdapterFactory: CallAdapter.Factory,
    @CoroutineRetrofit private val coroutineCallAdapterFactory: CallAdapter.Factory,
    private val baseUrl: String
) {

    /**
     * Retrofit asks converters in the order they were added. Scalars comes first, so String and
     * primitive bodies are handled as plain text, and every other type falls through to Moshi.
     */
    fun buildCoroutineRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(scalarsConverterFactory)
        .addConverterFactory(moshiConverterFactory)
        .addCallAdapterFactory(coroutineCallAdapterFactory)
        .client(httpClient)
        .build()

    fun buildRxRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(scalarsConverterFactory)
        .addConverterFactory(moshiConverterFactory)
        .addCallAdapterFactory(rxJava3CallAdapterFactory)
        .client(httpClient)
        .build()

    /**
     * Lets the other constructor arguments stay fixed while the base URL varies per caller.
     * Retrofit rejects a base URL whose path does not end in '/'.
     */
    interface RetrofitHelperFactory {
        fun create(baseUrl: String): RetrofitHelper
    }
}
