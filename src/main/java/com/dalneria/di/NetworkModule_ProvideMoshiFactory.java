/*
 * Supplies Moshi from the NetworkModule singleton through one shared provider object, since it
 * needs no inputs.
 */
package com.dalneria.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import com.squareup.moshi.Moshi;

public final class NetworkModule_ProvideMoshiFactory implements Provider<Moshi> {
	@Override
	public Moshi get() {
		return provideMoshi();
	}

	public static NetworkModule_ProvideMoshiFactory create() {
		return InstanceHolder.INSTANCE;
	}

	public static Moshi provideMoshi() {
		Moshi moshi = NetworkModule.INSTANCE.provideMoshi();
		// Throws NullPointerException if NetworkModule returns null.
		Preconditions.checkNotNullFromProvides(moshi);
		return moshi;
	}

	/**
	 * Built on the first create call, exactly once.
	 */
	public static final class InstanceHolder {
		private static final NetworkModule_ProvideMoshiFactory INSTANCE = new NetworkModule_ProvideMoshiFactory();

		private InstanceHolder() {}
	}
}
