/*
 * Turns a FirebaseConfiguration into FirebaseOptions through the FirebaseModule singleton. get
 * asks the configuration provider on every call and passes the result on. The resulting
 * FirebaseOptions type is the one FirebaseModule_ProvideFirebaseAppFactory takes.
 */
package com.dalneria.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import com.google.firebase.FirebaseOptions;
import com.dalneria.configuration.FirebaseConfiguration;

public final class FirebaseModule_ProvideFirebaseOptionsFactory implements Provider<FirebaseOptions> {
	private final Provider<FirebaseConfiguration> firebaseConfigurationProvider;

	public FirebaseModule_ProvideFirebaseOptionsFactory(Provider<FirebaseConfiguration> firebaseConfigurationProvider) {
		this.firebaseConfigurationProvider = firebaseConfigurationProvider;
	}

	@Override
	public FirebaseOptions get() {
		// A new configuration is fetched on each call, so later changes show up only if that
		// provider returns a different object.
		return provideFirebaseOptions(firebaseConfigurationProvider.get());
	}

	public static FirebaseModule_ProvideFirebaseOptionsFactory create(Provider<FirebaseConfiguration> firebaseConfigurationProvider) {
		return new FirebaseModule_ProvideFirebaseOptionsFactory(firebaseConfigurationProvider);
	}

	public static FirebaseOptions provideFirebaseOptions(FirebaseConfiguration firebaseConfiguration) {
		FirebaseOptions options = FirebaseModule.INSTANCE.provideFirebaseOptions(firebaseConfiguration);
		// Throws NullPointerException if FirebaseModule returns null.
		Preconditions.checkNotNullFromProvides(options);
		return options;
	}
}
