/*
 * Produces an AppDeviceProvider from a Context through a UtilsModule instance. Unlike the
 * factories that call a module's static INSTANCE, this one receives the module object from its
 * creator and calls provideAppDeviceProvider on that object. get fetches the Context from its
 * provider on every call.
 */
package com.dalneria.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;


import com.dalneria.domain.appdeviceprovider.AppDeviceProvider;

public final class UtilsModule_ProvideAppDeviceProviderFactory implements Provider<AppDeviceProvider> {
	/**
	 * The module instance is kept for the factory's life, so any state it holds is shared by every
	 * get.
	 */
	private final UtilsModule module;

	private final Provider<Context> contextProvider;

	public UtilsModule_ProvideAppDeviceProviderFactory(UtilsModule module, Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	@Override
	public AppDeviceProvider get() {
		return provideAppDeviceProvider(module, contextProvider.get());
	}

	public static UtilsModule_ProvideAppDeviceProviderFactory create(UtilsModule module,
			Provider<Context> contextProvider) {
		return new UtilsModule_ProvideAppDeviceProviderFactory(module, contextProvider);
	}

	public static AppDeviceProvider provideAppDeviceProvider(UtilsModule instance, Context context) {
		// Passing a null module fails here with NullPointerException when get runs, not when the
		// factory is created.
		AppDeviceProvider provider = instance.provideAppDeviceProvider(context);
		// Throws NullPointerException if the module returns null.
		Preconditions.checkNotNullFromProvides(provider);
		return provider;
	}
}
