/*
 * Supplies the technical-error DAO by resolving an AppDatabase from the stored provider and asking
 * the DbModule singleton for the DAO it exposes. create() is only another way to call the
 * constructor, and no database is touched until get() runs.
 */
package com.dalneria.database.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import com.dalneria.database.AppDatabase;
import com.dalneria.database.dao.GeoComplyTechnicalErrorDao;

/**
 * A provider for {@link GeoComplyTechnicalErrorDao} instances created in the {@link
 * DbModule}.
 */
public final class DbModule_ProvideGeoComplyTechnicalErrorDaoFactory implements Provider {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DbModule_ProvideGeoComplyTechnicalErrorDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public GeoComplyTechnicalErrorDao get() {
    // The database is resolved on every call, so the DAO comes from whatever instance that
    // provider returns at that moment.
    return provideGeoComplyTechnicalErrorDao(appDatabaseProvider.get());
  }

  public static DbModule_ProvideGeoComplyTechnicalErrorDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DbModule_ProvideGeoComplyTechnicalErrorDaoFactory(appDatabaseProvider);
  }

  public static GeoComplyTechnicalErrorDao provideGeoComplyTechnicalErrorDao(
      AppDatabase appDatabase) {
    GeoComplyTechnicalErrorDao dao = DbModule.INSTANCE.provideGeoComplyTechnicalErrorDao(appDatabase);
    // A null DAO from the module fails here with an exception instead of reaching the injection
    // site.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
