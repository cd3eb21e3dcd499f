/*
 * Builds ConfigurationRepository instances for the dependency graph. get resolves all five
 * providers on each call and passes the results to newInstance, which calls the constructor;
 * create only wraps the providers and resolves nothing. Two providers share the type
 * ConfigurationDataSource, so their order in the constructor and in newInstance alone decides
 * which source the repository receives as the Firebase one and which as the local one.
 */
package com.dalneria.configuration;

import com.dalneria.analytics.SingleAppAnalytics;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import com.dalneria.data.storage.KeyValueStorage;

/**
 * Declared against the raw Provider type, while get narrows its return to ConfigurationRepository
 * through a covariant override.
 */
public final class ConfigurationRepository_Factory implements Provider {
  private final Provider<ConfigurationDataSource> firebaseConfigurationDataSourceProvider;

  private final Provider<ConfigurationDataSource> localConfigurationProvider;

  /**
   * Named for shared preferences but typed as KeyValueStorage, so the repository receives whatever
   * storage this provider yields.
   */
  private final Provider<KeyValueStorage> sharedPreferencesProvider;

  private final Provider<SingleAppAnalytics> singleAppAnalyticsProvider;

  private final Provider<Moshi> moshiProvider;

  public ConfigurationRepository_Factory(
      Provider<ConfigurationDataSource> firebaseConfigurationDataSourceProvider,
      Provider<ConfigurationDataSource> localConfigurationProvider,
      Provider<KeyValueStorage> sharedPreferencesProvider,
      Provider<SingleAppAnalytics> singleAppAnalyticsProvider, Provider<Moshi> moshiProvider) {
    this.firebaseConfigurationDataSourceProvider = firebaseConfigurationDataSourceProvider;
    this.localConfigurationProvider = localConfigurationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.singleAppAnalyticsProvider = singleAppAnalyticsProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public ConfigurationRepository get() {
    // Nothing is cached: each call builds a new repository and calls get on the five providers in
    // argument order.
    return newInstance(firebaseConfigurationDataSourceProvider.get(), localConfigurationProvider.get(), sharedPreferencesProvider.get(), singleAppAnalyticsProvider.get(), moshiProvider.get());
  }

  public static ConfigurationRepository_Factory create(Provider<ConfigurationDataSource> firebaseConfigurationDataSourceProvider,
      Provider<ConfigurationDataSource> localConfigurationProvider,
      Provider<KeyValueStorage> sharedPreferencesProvider,
      Provider<SingleAppAnalytics> singleAppAnalyticsProvider, Provider<Moshi> moshiProvider) {
    return new ConfigurationRepository_Factory(firebaseConfigurationDataSourceProvider, localConfigurationProvider, sharedPreferencesProvider, singleAppAnalyticsProvider, moshiProvider);
  }

  public static ConfigurationRepository newInstance(
      ConfigurationDataSource firebaseConfigurationDataSource,
      ConfigurationDataSource localConfiguration, KeyValueStorage sharedPreferences,
      SingleAppAnalytics singleAppAnalytics, Moshi moshi) {
    return new ConfigurationRepository(firebaseConfigurationDataSource, localConfiguration, sharedPreferences, singleAppAnalytics, moshi);
  }
}
