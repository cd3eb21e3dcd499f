/*
 * Supplies a Retrofit CallAdapter.Factory from the NetworkModule singleton's
 * provideCoroutineCallAdapterFactory. It takes no inputs, so create always returns one shared
 * instance.
 */
package com.dalneria.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import retrofit2.CallAdapter;

public final class NetworkModule_ProvideCoroutineCallAdapterFactoryFactory implements Provider<CallAdapter.Factory> {
	@Override
	public CallAdapter.Factory get() {
		return provideCoroutineCallAdapterFactory();
	}

	public static NetworkModule_ProvideCoroutineCallAdapterFactoryFactory create() {
		return InstanceHolder.INSTANCE;
	}

	public static CallAdapter.Factory provideCoroutineCallAdapterFactory() {
		// Each get calls NetworkModule again; whether that yields the same factory object is
		// decided there.
		CallAdapter.Factory factory = NetworkModule.INSTANCE.provideCoroutineCallAdapterFactory();
		// Throws NullPointerException if NetworkModule returns null.
		Preconditions.checkNotNullFromProvides(factory);
		return factory;
	}

	/**
	 * Lazily initialized on the first create, exactly once, by JVM class initialization.
	 */
	public static final class InstanceHolder {
		private static final NetworkModule_ProvideCoroutineCallAdapterFactoryFactory INSTANCE = new NetworkModule_ProvideCoroutineCallAdapterFactoryFactory();

		private InstanceHolder() {}
	}
}
