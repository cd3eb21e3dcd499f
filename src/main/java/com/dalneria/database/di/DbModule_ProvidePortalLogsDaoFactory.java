/*
 * Supplies the portal-logs DAO by resolving an AppDatabase from the stored provider and delegating
 * to the DbModule singleton. The static providePortalLogsDao lets callers that already hold a
 * database skip the provider.
 */
package com.dalneria.database.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import com.dalneria.database.AppDatabase;
import com.dalneria.database.dao.PortalLogsDao;

/**
 * A provider for {@link PortalLogsDao} instances created in the {@link DbModule}.
 */
public final class DbModule_ProvidePortalLogsDaoFactory implements Provider {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DbModule_ProvidePortalLogsDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PortalLogsDao get() {
    // The database lookup happens on each call, never when the factory is constructed.
    return providePortalLogsDao(appDatabaseProvider.get());
  }

  public static DbModule_ProvidePortalLogsDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DbModule_ProvidePortalLogsDaoFactory(appDatabaseProvider);
  }

  public static PortalLogsDao providePortalLogsDao(AppDatabase appDatabase) {
    PortalLogsDao dao = DbModule.INSTANCE.providePortalLogsDao(appDatabase);
    // Throws if the module returned null, so every caller of this method gets a non-null DAO.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
