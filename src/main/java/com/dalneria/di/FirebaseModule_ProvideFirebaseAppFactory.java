/*
 * Produces the FirebaseApp from a Context and FirebaseOptions through the FirebaseModule
 * singleton. It takes the FirebaseOptions type that FirebaseModule_ProvideFirebaseOptionsFactory
 * yields, and returns the FirebaseApp that FirebaseModule_ProvideFirebaseDatabaseFactory takes.
 * get fetches both inputs from their providers on every call.
 */
package com.dalneria.di;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Preconditions;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

public final class FirebaseModule_ProvideFirebaseAppFactory implements Provider<FirebaseApp> {
	private final Provider<Context> contextProvider;

	private final Provider<FirebaseOptions> firebaseOptionsProvider;

	public FirebaseModule_ProvideFirebaseAppFactory(Provider<Context> contextProvider,
			Provider<FirebaseOptions> firebaseOptionsProvider) {
		this.contextProvider = contextProvider;
		this.firebaseOptionsProvider = firebaseOptionsProvider;
	}

	@Override
	public FirebaseApp get() {
		// Whether repeated calls give one app or several depends on FirebaseModule and the scope
		// of the binding, not on this factory.
		return provideFirebaseApp(contextProvider.get(), firebaseOptionsProvider.get());
	}

	public static FirebaseModule_ProvideFirebaseAppFactory create(Provider<Context> contextProvider,
			Provider<FirebaseOptions> firebaseOptionsProvider) {
		return new FirebaseModule_ProvideFirebaseAppFactory(contextProvider, firebaseOptionsProvider);
	}

	public static FirebaseApp provideFirebaseApp(Context context, FirebaseOptions firebaseOptions) {
		FirebaseApp app = FirebaseModule.INSTANCE.provideFirebaseApp(context, firebaseOptions);
		// Throws NullPointerException if FirebaseModule returns null.
		Preconditions.checkNotNullFromProvides(app);
		return app;
	}
}
