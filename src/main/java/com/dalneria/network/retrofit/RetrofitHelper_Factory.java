package com.dalneria.network.retrofit;

import javax.inject.Provider;

import mg.x_2;

import xh.c;

import zh.k_2;

/**
 * Does not implement Provider, unlike the other factories here. Its get needs a base URL that only the
 * caller supplies.
 */
public final class RetrofitHelper_Factory {
    private final Provider<c.Provider> coroutineCallAdapterFactoryProvider;
    private final Provider<x_2> httpClientProvider;
    private final Provider<yh.Provider> moshiConverterFactoryProvider;
    /**
     * The RxJava3 and coroutine call adapter factories share the type c.Provider, so the compiler
     * cannot catch them being swapped. Every signature here keeps RxJava3 first and coroutine
     * second.
     */
    private final Provider<c.Provider> rxJava3CallAdapterFactoryProvider;
    private final Provider<k_2> scalarsConverterFactoryProvider;

    public RetrofitHelper_Factory(Provider<x_2> httpClientProvider, Provider<k_2> scalarsConverterFactoryProvider, Provider<yh.Provider> moshiConverterFactoryProvider, Provider<c.Provider> rxJava3CallAdapterFactoryProvider, Provider<c.Provider> coroutineCallAdapterFactoryProvider) {
        this.httpClientProvider = httpClientProvider;
        this.scalarsConverterFactoryProvider = scalarsConverterFactoryProvider;
        this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
        this.rxJava3CallAdapterFactoryProvider = rxJava3CallAdapterFactoryProvider;
        this.coroutineCallAdapterFactoryProvider = coroutineCallAdapterFactoryProvider;
    }

    public static RetrofitHelper_Factory create(Provider<x_2> httpClientProvider, Provider<k_2> scalarsConverterFactoryProvider, Provider<yh.Provider> moshiConverterFactoryProvider, Provider<c.Provider> rxJava3CallAdapterFactoryProvider, Provider<c.Provider> coroutineCallAdapterFactoryProvider) {
        return new RetrofitHelper_Factory(httpClientProvider, scalarsConverterFactoryProvider, moshiConverterFactoryProvider, rxJava3CallAdapterFactoryProvider, coroutineCallAdapterFactoryProvider);
    }

    /**
     * factory is the RxJava3 adapter and factory2 the coroutine adapter, in the order get passes
     * them. str is the base URL, forwarded unchanged.
     */
    public static RetrofitHelper newInstance(x_2 httpClient, k_2 scalarsConverterFactory, yh.Provider moshiConverterFactory, c.Provider factory, c.Provider factory2, String str) {
        return new RetrofitHelper(httpClient, scalarsConverterFactory, moshiConverterFactory, factory, factory2, str);
    }

    /**
     * All five providers are resolved on each call, and only the base URL comes from the caller.
     * For example, two calls with different URLs give two separate helpers.
     */
    public RetrofitHelper get(String str) {
        return newInstance(this.httpClientProvider.get(), this.scalarsConverterFactoryProvider.get(), this.moshiConverterFactoryProvider.get(), this.rxJava3CallAdapterFactoryProvider.get(), this.coroutineCallAdapterFactoryProvider.get(), str);
    }
}
