/*
 * Supplies the AppBrand from the AppModule singleton through one shared provider object that
 * create returns.
 */
package com.dalneria.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;


import com.dalneria.core.model.AppBrand;

public final class AppModule_ProvideAppBrandFactory implements Provider {
	@Override
	public AppBrand get() {
		return provideAppBrand();
	}

	public static AppModule_ProvideAppBrandFactory create() {
		return InstanceHolder.INSTANCE;
	}

	public static AppBrand provideAppBrand() {
		AppBrand brand = AppModule.INSTANCE.provideAppBrand();
		// Throws NullPointerException if AppModule returns null.
		Preconditions.checkNotNullFromProvides(brand);
		return brand;
	}

	/**
	 * The holder is initialized on the first create call, so the shared object is built lazily and
	 * only once.
	 */
	public static final class InstanceHolder {
		private static final AppModule_ProvideAppBrandFactory INSTANCE = new AppModule_ProvideAppBrandFactory();

		private InstanceHolder() {}
	}
}
