/*
 * Supplies Retrofit's ScalarsConverterFactory from the NetworkModule singleton through one shared
 * provider object, as it needs no inputs.
 */
package com.dalneria.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class NetworkModule_ProvideScalarsConverterFactoryFactory implements Provider<ScalarsConverterFactory> {
	@Override
	public ScalarsConverterFactory get() {
		return provideScalarsConverterFactory();
	}

	public static NetworkModule_ProvideScalarsConverterFactoryFactory create() {
		return InstanceHolder.INSTANCE;
	}

	public static ScalarsConverterFactory provideScalarsConverterFactory() {
		// Each get calls NetworkModule again; whether the same converter factory object comes back
		// is decided there.
		ScalarsConverterFactory factory = NetworkModule.INSTANCE.provideScalarsConverterFactory();
		// Throws NullPointerException if NetworkModule returns null.
		Preconditions.checkNotNullFromProvides(factory);
		return factory;
	}

	/**
	 * Initialized once, when create first reads INSTANCE.
	 */
	public static final class InstanceHolder {
		private static final NetworkModule_ProvideScalarsConverterFactoryFactory INSTANCE = new NetworkModule_ProvideScalarsConverterFactoryFactory();

		private InstanceHolder() {}
	}
}
