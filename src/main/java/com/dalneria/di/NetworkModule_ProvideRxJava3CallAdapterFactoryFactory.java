/*
 * Supplies a Retrofit CallAdapter.Factory from the NetworkModule singleton's
 * provideRxJava3CallAdapterFactory. It takes no inputs, so create hands out one shared instance.
 */
package com.dalneria.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import retrofit2.CallAdapter;

public final class NetworkModule_ProvideRxJava3CallAdapterFactoryFactory implements Provider<CallAdapter.Factory> {
	@Override
	public CallAdapter.Factory get() {
		return provideRxJava3CallAdapterFactory();
	}

	public static NetworkModule_ProvideRxJava3CallAdapterFactoryFactory create() {
		return InstanceHolder.INSTANCE;
	}

	public static CallAdapter.Factory provideRxJava3CallAdapterFactory() {
		// Each get calls NetworkModule again; whether the same adapter factory comes back is
		// decided there.
		CallAdapter.Factory factory = NetworkModule.INSTANCE.provideRxJava3CallAdapterFactory();
		// Throws NullPointerException if NetworkModule returns null.
		Preconditions.checkNotNullFromProvides(factory);
		return factory;
	}

	/**
	 * Lazily initialized once, on the first create.
	 */
	public static final class InstanceHolder {
		private static final NetworkModule_ProvideRxJava3CallAdapterFactoryFactory INSTANCE = new NetworkModule_ProvideRxJava3CallAdapterFactoryFactory();

		private InstanceHolder() {}
	}
}
