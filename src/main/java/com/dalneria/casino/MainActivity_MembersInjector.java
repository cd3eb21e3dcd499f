package com.dalneria.casino;

import provision.InstanceSource;
import com.dalneria.intent.IntentHandler;
import com.dalneria.logging.domain.Logger;
import com.dalneria.stringresource.repository.StringResourceRepository;
import injection.FieldInjector;
import analytics.MainAnalytics;

/**
 * Fills four MainActivity fields by direct assignment, so those fields must stay non-private and
 * reachable from this package.
 */
public final class MainActivity_MembersInjector implements FieldInjector<MainActivity> {
  private final InstanceSource<StringResourceRepository> stringResourceRepositoryProvider;

  private final InstanceSource<MainAnalytics> mainAnalyticsProvider;

  private final InstanceSource<IntentHandler> intentHandlerProvider;

  private final InstanceSource<Logger> loggerProvider;

  public MainActivity_MembersInjector(
      InstanceSource<StringResourceRepository> stringResourceRepositoryProvider,
      InstanceSource<MainAnalytics> mainAnalyticsProvider, InstanceSource<IntentHandler> intentHandlerProvider,
      InstanceSource<Logger> loggerProvider) {
    this.stringResourceRepositoryProvider = stringResourceRepositoryProvider;
    this.mainAnalyticsProvider = mainAnalyticsProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.loggerProvider = loggerProvider;
  }

  public static FieldInjector<MainActivity> create(
      InstanceSource<StringResourceRepository> stringResourceRepositoryProvider,
      InstanceSource<MainAnalytics> mainAnalyticsProvider, InstanceSource<IntentHandler> intentHandlerProvider,
      InstanceSource<Logger> loggerProvider) {
    return new MainActivity_MembersInjector(stringResourceRepositoryProvider, mainAnalyticsProvider, intentHandlerProvider, loggerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectStringResourceRepository(instance, stringResourceRepositoryProvider.get());
    injectMainAnalytics(instance, mainAnalyticsProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * These static setters assign one field from a caller-supplied value, bypassing the sources
   * entirely.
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
