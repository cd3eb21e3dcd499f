/*
 * Produces the FirebaseDatabase for a FirebaseApp through the FirebaseModule singleton. get asks
 * the app provider on each call and passes the result to provideFirebaseDatabase. The static
 * methods let callers build the factory, or a database directly, without a factory instance.
 */
package com.dalneria.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabase;

public final class FirebaseModule_ProvideFirebaseDatabaseFactory implements Provider<FirebaseDatabase> {
	private final Provider<FirebaseApp> firebaseAppProvider;

	public FirebaseModule_ProvideFirebaseDatabaseFactory(Provider<FirebaseApp> firebaseAppProvider) {
		this.firebaseAppProvider = firebaseAppProvider;
	}

	@Override
	public FirebaseDatabase get() {
		// Obtaining the app here means any failure while building the FirebaseApp surfaces from
		// this get.
		return provideFirebaseDatabase(firebaseAppProvider.get());
	}

	public static FirebaseModule_ProvideFirebaseDatabaseFactory create(Provider<FirebaseApp> firebaseAppProvider) {
		return new FirebaseModule_ProvideFirebaseDatabaseFactory(firebaseAppProvider);
	}

	public static FirebaseDatabase provideFirebaseDatabase(FirebaseApp firebaseApp) {
		FirebaseDatabase database = FirebaseModule.INSTANCE.provideFirebaseDatabase(firebaseApp);
		// Throws NullPointerException if FirebaseModule returns null.
		Preconditions.checkNotNullFromProvides(database);
		return database;
	}
}
