package com.dalneria.network.retrofit;

import ad.a_2;

import mg.x_2;

import xh.c;

import zh.k_2;

/**
 * Does not implement a_2, unlike the other factories here. Its get needs a base URL that only the
 * caller supplies.
 */
public final class RetrofitHelper_Factory {
    private final a_2<c.a_2> coroutineCallAdapterFactoryProvider;
    private final a_2<x_2> httpClientProvider;
    private final a_2<yh.a_2> moshiConverterFactoryProvider;
    /**
     * The RxJava3 and coroutine call adapter factories share the type c.a_2, so the compiler
     * cannot catch them being swapped. Every signature here keeps RxJava3 first and coroutine
     * second.
     */
    private final a_2<c.a_2> rxJava3CallAdapterFactoryProvider;
    private final a_2<k_2> scalarsConverterFactoryProvider;

    public RetrofitHelper_Factory(a_2<x_2> httpClientProvider, a_2<k_2> scalarsConverterFactoryProvider, a_2<yh.a_2> moshiConverterFactoryProvider, a_2<c.a_2> rxJava3CallAdapterFactoryProvider, a_2<c.a_2> coroutineCallAdapterFactoryProvider) {
        this.httpClientProvider = httpClientProvider;
        this.scalarsConverterFactoryProvider = scalarsConverterFactoryProvider;
        this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
        this.rxJava3CallAdapterFactoryProvider = rxJava3CallAdapterFactoryProvider;
        this.coroutineCallAdapterFactoryProvider = coroutineCallAdapterFactoryProvider;
    }

    public static RetrofitHelper_Factory create(a_2<x_2> httpClientProvider, a_2<k_2> scalarsConverterFactoryProvider, a_2<yh.a_2> moshiConverterFactoryProvider, a_2<c.a_2> rxJava3CallAdapterFactoryProvider, a_2<c.a_2> coroutineCallAdapterFactoryProvider) {
        return new RetrofitHelper_Factory(httpClientProvider, scalarsConverterFactoryProvider, moshiConverterFactoryProvider, rxJava3CallAdapterFactoryProvider, coroutineCallAdapterFactoryProvider);
    }

    /**
     * factory is the RxJava3 adapter and factory2 the coroutine adapter, in the order get passes
     * them. str is the base URL, forwarded unchanged.
     */
    public static RetrofitHelper newInstance(x_2 httpClient, k_2 scalarsConverterFactory, yh.a_2 moshiConverterFactory, c.a_2 factory, c.a_2 factory2, String str) {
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
