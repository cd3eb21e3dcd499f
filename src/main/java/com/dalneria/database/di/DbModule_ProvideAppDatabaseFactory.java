/*
 * Supplies the AppDatabase to dependency injection by taking a Context from the stored provider
 * and passing it to the DbModule singleton. The constructor and create() only keep the provider,
 * so nothing is built until get() runs.
 */
package com.dalneria.database.di;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Preconditions;

import com.dalneria.database.AppDatabase;

/**
 * A provider for {@link AppDatabase} instances created in the {@link DbModule}.
 */
public final class DbModule_ProvideAppDatabaseFactory implements Provider {
  private final Provider<Context> contextProvider;

  public DbModule_ProvideAppDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // The Context is looked up again on every get(), and each call goes back through the module.
    return provideAppDatabase(contextProvider.get());
  }

  public static DbModule_ProvideAppDatabaseFactory create(Provider<Context> contextProvider) {
    return new DbModule_ProvideAppDatabaseFactory(contextProvider);
  }

  public static AppDatabase provideAppDatabase(Context context) {
    AppDatabase database = DbModule.INSTANCE.provideAppDatabase(context);
    // Throws if the module returned null, so callers of get() or provideAppDatabase never receive
    // a null database.
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
