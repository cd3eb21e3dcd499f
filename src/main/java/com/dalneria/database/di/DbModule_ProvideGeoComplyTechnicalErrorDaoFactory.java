package com.dalneria.database.di;

import inject.Provider2;

import checks.NullChecks;

import com.dalneria.database.AppDatabase;
import com.dalneria.database.dao.GeoComplyTechnicalErrorDao;

/**
 * A provider for {@link GeoComplyTechnicalErrorDao} instances created in the {@link
 * DbModule}.
 */
public final class DbModule_ProvideGeoComplyTechnicalErrorDaoFactory implements Provider2 {
  private final Provider2<AppDatabase> appDatabaseProvider;

  public DbModule_ProvideGeoComplyTechnicalErrorDaoFactory(Provider2<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public GeoComplyTechnicalErrorDao get() {
    // The database is fetched on every call and not cached here, so each get() asks DbModule for a
    // new DAO.
    return provideGeoComplyTechnicalErrorDao(appDatabaseProvider.get());
  }

  public static DbModule_ProvideGeoComplyTechnicalErrorDaoFactory create(
      Provider2<AppDatabase> appDatabaseProvider) {
    return new DbModule_ProvideGeoComplyTechnicalErrorDaoFactory(appDatabaseProvider);
  }

  /**
   * This is static so a caller holding an AppDatabase gets the same DbModule call and NullChecks
   * pass as get(), without building the factory.
   */
  public static GeoComplyTechnicalErrorDao provideGeoComplyTechnicalErrorDao(
      AppDatabase appDatabase) {
    GeoComplyTechnicalErrorDao dao = DbModule.INSTANCE.provideGeoComplyTechnicalErrorDao(appDatabase);
    NullChecks.requireProvided(dao);
    return dao;
  }
}
