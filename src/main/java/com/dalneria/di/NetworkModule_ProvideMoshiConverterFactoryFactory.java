package com.dalneria.di;

import ad.a_2;

import b0.d_2;

import com.squareup.moshi.Moshi;

import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Wraps a Moshi instance supplied by its provider into a Retrofit converter factory.
 */
public final class NetworkModule_ProvideMoshiConverterFactoryFactory implements a_2<MoshiConverterFactory> {
	private final a_2<Moshi> moshiProvider;

	public NetworkModule_ProvideMoshiConverterFactoryFactory(a_2<Moshi> moshiProvider) {
		this.moshiProvider = moshiProvider;
	}

	/**
	 * The Moshi provider is read on every call; this class caches nothing.
	 */
	@Override
	public MoshiConverterFactory get() {
		return provideMoshiConverterFactory(moshiProvider.get());
	}

	public static NetworkModule_ProvideMoshiConverterFactoryFactory create(
			a_2<Moshi> moshiProvider) {
		return new NetworkModule_ProvideMoshiConverterFactoryFactory(moshiProvider);
	}

	/**
	 * Static path for callers that already hold a Moshi instance.
	 */
	public static MoshiConverterFactory provideMoshiConverterFactory(Moshi moshi) {
		MoshiConverterFactory factory = NetworkModule.INSTANCE.provideMoshiConverterFactory(moshi);
		d_2.r(factory);
		return factory;
	}
}
