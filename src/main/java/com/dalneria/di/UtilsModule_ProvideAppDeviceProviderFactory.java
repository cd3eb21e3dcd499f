package com.dalneria.di;

import ad.a_2;

import android.content.Context;

import b0.d_2;

import com.dalneria.domain.appdeviceprovider.AppDeviceProvider;

/**
 * Unlike the other module factories, this one takes a UtilsModule instance, so the caller of
 * create() decides which module object is used.
 */
public final class UtilsModule_ProvideAppDeviceProviderFactory implements a_2<AppDeviceProvider> {
	private final UtilsModule module;

	private final a_2<Context> contextProvider;

	public UtilsModule_ProvideAppDeviceProviderFactory(UtilsModule module, a_2<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	@Override
	public AppDeviceProvider get() {
		return provideAppDeviceProvider(module, contextProvider.get());
	}

	public static UtilsModule_ProvideAppDeviceProviderFactory create(UtilsModule module,
			a_2<Context> contextProvider) {
		return new UtilsModule_ProvideAppDeviceProviderFactory(module, contextProvider);
	}

	/**
	 * Calls the method on the module instance passed in, not on a shared singleton.
	 */
	public static AppDeviceProvider provideAppDeviceProvider(UtilsModule instance, Context context) {
		AppDeviceProvider provider = instance.provideAppDeviceProvider(context);
		d_2.r(provider);
		return provider;
	}
}
