/*
 * Wraps a Moshi instance in a Retrofit MoshiConverterFactory through the NetworkModule singleton.
 * get fetches Moshi from its provider on each call and passes it to provideMoshiConverterFactory.
 * The Moshi input is the type NetworkModule_ProvideMoshiFactory supplies.
 */
package com.dalneria.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import com.squareup.moshi.Moshi;

import retrofit2.converter.moshi.MoshiConverterFactory;

public final class NetworkModule_ProvideMoshiConverterFactoryFactory implements Provider<MoshiConverterFactory> {
	private final Provider<Moshi> moshiProvider;

	public NetworkModule_ProvideMoshiConverterFactoryFactory(Provider<Moshi> moshiProvider) {
		this.moshiProvider = moshiProvider;
	}

	@Override
	public MoshiConverterFactory get() {
		// The converter uses whichever Moshi the provider returns, so the JSON adapters it applies
		// follow that instance.
		return provideMoshiConverterFactory(moshiProvider.get());
	}

	public static NetworkModule_ProvideMoshiConverterFactoryFactory create(
			Provider<Moshi> moshiProvider) {
		return new NetworkModule_ProvideMoshiConverterFactoryFactory(moshiProvider);
	}

	public static MoshiConverterFactory provideMoshiConverterFactory(Moshi moshi) {
		MoshiConverterFactory factory = NetworkModule.INSTANCE.provideMoshiConverterFactory(moshi);
		// Throws NullPointerException if NetworkModule returns null.
		Preconditions.checkNotNullFromProvides(factory);
		return factory;
	}
}
