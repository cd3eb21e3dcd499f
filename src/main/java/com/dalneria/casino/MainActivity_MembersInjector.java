/*
 * Writes four dependencies into the fields of an existing MainActivity through dagger's
 * MembersInjector interface. The constructor, or create, stores one provider per field.
 * injectMembers asks each provider for a value and passes it to a static setter that assigns the
 * matching field. The static setters can also be called alone to set one field with a chosen
 * value.
 */
package com.dalneria.casino;

import javax.inject.Provider;
import com.dalneria.intent.IntentHandler;
import com.dalneria.logging.domain.Logger;
import com.dalneria.stringresource.repository.StringResourceRepository;
import dagger.MembersInjector;
import com.dalneria.analytics.MainAnalytics;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<StringResourceRepository> stringResourceRepositoryProvider;

  private final Provider<MainAnalytics> mainAnalyticsProvider;

  private final Provider<IntentHandler> intentHandlerProvider;

  private final Provider<Logger> loggerProvider;

  public MainActivity_MembersInjector(
      Provider<StringResourceRepository> stringResourceRepositoryProvider,
      Provider<MainAnalytics> mainAnalyticsProvider, Provider<IntentHandler> intentHandlerProvider,
      Provider<Logger> loggerProvider) {
    this.stringResourceRepositoryProvider = stringResourceRepositoryProvider;
    this.mainAnalyticsProvider = mainAnalyticsProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<StringResourceRepository> stringResourceRepositoryProvider,
      Provider<MainAnalytics> mainAnalyticsProvider, Provider<IntentHandler> intentHandlerProvider,
      Provider<Logger> loggerProvider) {
    return new MainActivity_MembersInjector(stringResourceRepositoryProvider, mainAnalyticsProvider, intentHandlerProvider, loggerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each call fetches fresh values from all four providers and overwrites the fields, so a
    // second call replaces the earlier values. If a provider throws, the fields set before it keep
    // their new values and the rest stay unchanged.
    injectStringResourceRepository(instance, stringResourceRepositoryProvider.get());
    injectMainAnalytics(instance, mainAnalyticsProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Assigns the field directly, which works only because MainActivity.intentHandler is visible
   * within this package.
   */
  public static void injectIntentHandler(MainActivity instance, IntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }

  public static void injectLogger(MainActivity instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectMainAnalytics(MainActivity instance, MainAnalytics mainAnalytics) {
    instance.mainAnalytics = mainAnalytics;
  }

  public static void injectStringResourceRepository(MainActivity instance,
      StringResourceRepository stringResourceRepository) {
    instance.stringResourceRepository = stringResourceRepository;
  }
}
