/*
 * Builds StringResourceRepository instances for dependency injection from seven providers, one for
 * each constructor argument. The constructor or create() stores the providers, and get() resolves
 * them at call time and hands the results to newInstance(), which calls the repository
 * constructor. Nothing is cached here, so whether one repository is shared or many are built
 * depends on whatever wraps this factory.
 */
package com.dalneria.stringresource.repository;

import android.content.Context;

import javax.inject.Provider;

import com.dalneria.configuration.ConfigurationRepository;
import com.dalneria.data.configuration.repository.ConfigurationServiceFactoryImpl;
import com.dalneria.database.dao.StringResourceDao;
import com.dalneria.logging.domain.Logger;

import com.dalneria.data.storage.KeyValueStorage;
import com.squareup.moshi.Moshi;

public final class StringResourceRepository_Factory implements Provider<StringResourceRepository> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<StringResourceDao> stringResourceDaoProvider;

  private final Provider<ConfigurationServiceFactoryImpl> configurationServiceFactoryProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<KeyValueStorage> sharedPreferencesProvider;

  /**
   * Only stores the providers and queries none of them. A dependency that is not ready when the
   * graph is wired is still fine, as long as it is ready by the first get().
   */
  public StringResourceRepository_Factory(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider,
      Provider<StringResourceDao> stringResourceDaoProvider,
      Provider<ConfigurationServiceFactoryImpl> configurationServiceFactoryProvider,
      Provider<Logger> loggerProvider,
      Provider<KeyValueStorage> sharedPreferencesProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
    this.stringResourceDaoProvider = stringResourceDaoProvider;
    this.configurationServiceFactoryProvider = configurationServiceFactoryProvider;
    this.loggerProvider = loggerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public StringResourceRepository get() {
    // Each call asks every provider for a value and builds a new repository from the results. A
    // provider that creates new objects therefore yields fresh dependencies each time.
    return newInstance(configurationRepositoryProvider.get(), contextProvider.get(), moshiProvider.get(), stringResourceDaoProvider.get(), configurationServiceFactoryProvider.get(), loggerProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same seven providers in the same
   * order.
   */
  public static StringResourceRepository_Factory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<Context> contextProvider, Provider<Moshi> moshiProvider,
      Provider<StringResourceDao> stringResourceDaoProvider,
      Provider<ConfigurationServiceFactoryImpl> configurationServiceFactoryProvider,
      Provider<Logger> loggerProvider, Provider<KeyValueStorage> sharedPreferencesProvider) {
    return new StringResourceRepository_Factory(configurationRepositoryProvider, contextProvider, moshiProvider, stringResourceDaoProvider, configurationServiceFactoryProvider, loggerProvider, sharedPreferencesProvider);
  }

  /**
   * Lets callers that already hold the seven dependencies build the repository directly, without
   * providers. The arguments are positional, so their order must match the
   * StringResourceRepository constructor.
   */
  public static StringResourceRepository newInstance(
      ConfigurationRepository configurationRepository, Context context, Moshi moshi,
      StringResourceDao stringResourceDao,
      ConfigurationServiceFactoryImpl configurationServiceFactory, Logger logger,
      KeyValueStorage sharedPreferences) {
    return new StringResourceRepository(configurationRepository, context, moshi, stringResourceDao, configurationServiceFactory, logger, sharedPreferences);
  }
}
