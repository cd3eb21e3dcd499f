/*
 * Supplies the string-resource DAO from an AppDatabase taken from the stored provider, delegating
 * creation to the DbModule singleton. The factory holds only the provider, so no database is
 * opened until get() is called.
 */
package com.dalneria.database.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import com.dalneria.database.AppDatabase;
import com.dalneria.database.dao.StringResourceDao;

/**
 * A provider for {@link StringResourceDao} instances created in the {@link DbModule}.
 */
public final class DbModule_ProvideStringResourceDaoFactory implements Provider {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DbModule_ProvideStringResourceDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public StringResourceDao get() {
    // Each call asks the provider again, so this class does not cache the DAO or the database
    // between calls.
    return provideStringResourceDao(appDatabaseProvider.get());
  }

  public static DbModule_ProvideStringResourceDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DbModule_ProvideStringResourceDaoFactory(appDatabaseProvider);
  }

  public static StringResourceDao provideStringResourceDao(AppDatabase appDatabase) {
    StringResourceDao dao = DbModule.INSTANCE.provideStringResourceDao(appDatabase);
    // A null result from the module makes this throw instead of handing a null DAO to the caller.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
