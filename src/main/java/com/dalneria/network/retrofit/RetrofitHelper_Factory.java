package com.dalneria.network.retrofit;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;

import retrofit2.converter.moshi.MoshiConverterFactory;

import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Does not implement Provider, unlike the other factories here. Its get needs a base URL that only the
 * caller supplies.
 */
public final class RetrofitHelper_Factory {
    private final Provider<CallAdapter.Factory> coroutineCallAdapterFactoryProvider;
    private final Provider<OkHttpClient> httpClientProvider;
    private final Provider<MoshiConverterFactory> moshiConverterFactoryProvider;
    /**
     * The RxJava3 and coroutine call adapter factories share the type Provider<CallAdapter.Factory>, so the compiler
     * cannot catch them being swapped. Every signature here keeps RxJava3 first and coroutine
     * second.
     */
    private final Provider<CallAdapter.Factory> rxJava3CallAdapterFactoryProvider;
    private final Provider<ScalarsConverterFactory> scalarsConverterFactoryProvider;

    public RetrofitHelper_Factory(Provider<OkHttpClient> httpClientProvider, Provider<ScalarsConverterFactory> scalarsConverterFactoryProvider, Provider<MoshiConverterFactory> moshiConverterFactoryProvider, Provider<CallAdapter.Factory> rxJava3CallAdapterFactoryProvider, Provider<CallAdapter.Factory> coroutineCallAdapterFactoryProvider) {
        this.httpClientProvider = httpClientProvider;
        this.scalarsConverterFactoryProvider = scalarsConverterFactoryProvider;
        this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
        this.rxJava3CallAdapterFactoryProvider = rxJava3CallAdapterFactoryProvider;
        this.coroutineCallAdapterFactoryProvider = coroutineCallAdapterFactoryProvider;
    }

    public static RetrofitHelper_Factory create(Provider<OkHttpClient> httpClientProvider, Provider<ScalarsConverterFactory> scalarsConverterFactoryProvider, Provider<MoshiConverterFactory> moshiConverterFactoryProvider, Provider<CallAdapter.Factory> rxJava3CallAdapterFactoryProvider, Provider<CallAdapter.Factory> coroutineCallAdapterFactoryProvider) {
        return new RetrofitHelper_Factory(httpClientProvider, scalarsConverterFactoryProvider, moshiConverterFactoryProvider, rxJava3CallAdapterFactoryProvider, coroutineCallAdapterFactoryProvider);
    }

    /**
     * The RxJava3 adapter comes before the coroutine adapter, in the order get passes them. The
     * base URL is forwarded unchanged.
     */
    public static RetrofitHelper newInstance(OkHttpClient httpClient, ScalarsConverterFactory scalarsConverterFactory, MoshiConverterFactory moshiConverterFactory, CallAdapter.Factory rxJava3CallAdapterFactory, CallAdapter.Factory coroutineCallAdapterFactory, String baseUrl) {
        return new RetrofitHelper(httpClient, scalarsConverterFactory, moshiConverterFactory, rxJava3CallAdapterFactory, coroutineCallAdapterFactory, baseUrl);
    }

    /**
     * All five providers are resolved on each call, and only the base URL comes from the caller.
     * For example, two calls with different URLs give two separate helpers.
     */
    public RetrofitHelper get(String baseUrl) {
        return newInstance(this.httpClientProvider.get(), this.scalarsConverterFactoryProvider.get(), this.moshiConverterFactoryProvider.get(), this.rxJava3CallAdapterFactoryProvider.get(), this.coroutineCallAdapterFactoryProvider.get(), baseUrl);
    }
}
