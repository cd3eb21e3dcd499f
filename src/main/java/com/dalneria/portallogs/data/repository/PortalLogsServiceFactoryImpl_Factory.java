package com.dalneria.portallogs.data.repository;

import javax.inject.Provider;

import com.dalneria.configuration.ConfigurationRepository;
import com.dalneria.database.dao.PortalLogsDao;
import com.dalneria.network.retrofit.RetrofitHelper;

import ea.z_2;

import com.dalneria.analytics.AppEventsAnalytics;

/**
 * Each get() call builds a new PortalLogsServiceFactoryImpl. All five dependencies are fetched at
 * that moment, not when this factory is created.
 */
public final class PortalLogsServiceFactoryImpl_Factory implements Provider<PortalLogsServiceFactoryImpl> {
  private final Provider<RetrofitHelper.RetrofitHelperFactory> retrofitHelperFactoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<PortalLogsDao> portalLogsDaoProvider;

  private final Provider<AppEventsAnalytics> appEventsAnalyticsProvider;

  private final Provider<z_2> moshiProvider;

  /**
   * Fields are stored as given, with no null checks. A null one shows up as a NullPointerException
   * at get(), not here.
   */
  public PortalLogsServiceFactoryImpl_Factory(
      Provider<RetrofitHelper.RetrofitHelperFactory> retrofitHelperFactoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<PortalLogsDao> portalLogsDaoProvider,
      Provider<AppEventsAnalytics> appEventsAnalyticsProvider,
      Provider<z_2> moshiProvider) {
    this.retrofitHelperFactoryProvider = retrofitHelperFactoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.portalLogsDaoProvider = portalLogsDaoProvider;
    this.appEventsAnalyticsProvider = appEventsAnalyticsProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public PortalLogsServiceFactoryImpl get() {
    // The five get() calls run left to right, so if an earlier one throws, the later ones never
    // run.
    return newInstance(retrofitHelperFactoryProvider.get(), configurationRepositoryProvider.get(), portalLogsDaoProvider.get(), appEventsAnalyticsProvider.get(), moshiProvider.get());
  }

  public static PortalLogsServiceFactoryImpl_Factory create(
      Provider<RetrofitHelper.RetrofitHelperFactory> retrofitHelperFactoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<PortalLogsDao> portalLogsDaoProvider,
      Provider<AppEventsAnalytics> appEventsAnalyticsProvider, Provider<z_2> moshiProvider) {
    return new PortalLogsServiceFactoryImpl_Factory(retrofitHelperFactoryProvider, configurationRepositoryProvider, portalLogsDaoProvider, appEventsAnalyticsProvider, moshiProvider);
  }

  /**
   * Callers that already hold all five values can build the service here without any Provider wrappers.
   */
  public static PortalLogsServiceFactoryImpl newInstance(
      RetrofitHelper.RetrofitHelperFactory retrofitHelperFactory,
      ConfigurationRepository configurationRepository, PortalLogsDao portalLogsDao,
      AppEventsAnalytics appEventsAnalytics, z_2 moshi) {
    return new PortalLogsServiceFactoryImpl(retrofitHelperFactory, configurationRepository, portalLogsDao, appEventsAnalytics, moshi);
  }
}
