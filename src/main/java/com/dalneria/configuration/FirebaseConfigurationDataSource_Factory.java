/*
 * Builds a FirebaseConfigurationDataSource around the FirebaseDatabase from the held provider.
 * create only wraps the provider, while get resolves it and calls newInstance, returning a new
 * data source on each call.
 */
package com.dalneria.configuration;

import com.google.firebase.database.FirebaseDatabase;

import javax.inject.Provider;

public final class FirebaseConfigurationDataSource_Factory implements Provider {
  private final Provider<FirebaseDatabase> firebaseDatabaseProvider;

  public FirebaseConfigurationDataSource_Factory(
      Provider<FirebaseDatabase> firebaseDatabaseProvider) {
    this.firebaseDatabaseProvider = firebaseDatabaseProvider;
  }

  @Override
  public FirebaseConfigurationDataSource get() {
    return newInstance(firebaseDatabaseProvider.get());
  }

  public static FirebaseConfigurationDataSource_Factory create(
      Provider<FirebaseDatabase> firebaseDatabaseProvider) {
    return new FirebaseConfigurationDataSource_Factory(firebaseDatabaseProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a database instance.
   */
  public static FirebaseConfigurationDataSource newInstance(FirebaseDatabase firebaseDatabase) {
    return new FirebaseConfigurationDataSource(firebaseDatabase);
  }
}
