package com.dalneria.portallogs.data.repository;

import ad.a_2;

import com.dalneria.configuration.ConfigurationRepository;
import com.dalneria.database.dao.PortalLogsDao;
import com.dalneria.network.retrofit.RetrofitHelper;

import ea.z_2;

import analytics.AppEventsAnalytics;

/**
 * Each get() call builds a new PortalLogsServiceFactoryImpl. All five dependencies are fetched at
 * that moment, not when this factory is created.
 */
public final class PortalLogsServiceFactoryImpl_Factory implements a_2<PortalLogsServiceFactoryImpl> {
  private final a_2<RetrofitHelper.RetrofitHelperFactory> retrofitHelperFactoryProvider;

  private final a_2<ConfigurationRepository> configurationRepositoryProvider;

  private final a_2<PortalLogsDao> portalLogsDaoProvider;

  private final a_2<AppEventsAnalytics> appEventsAnalyticsProvider;

  private final a_2<z_2> moshiProvider;

  /**
   * Fields are stored as given, with no null checks. A null one shows up as a NullPointerException
   * at get(), not here.
   */
  public PortalLogsServiceFactoryImpl_Factory(
      a_2<RetrofitHelper.RetrofitHelperFactory> retrofitHelperFactoryProvider,
      a_2<ConfigurationRepository> configurationRepositoryProvider,
      a_2<PortalLogsDao> portalLogsDaoProvider,
      a_2<AppEventsAnalytics> appEventsAnalyticsProvider,
      a_2<z_2> moshiProvider) {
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
      a_2<RetrofitHelper.RetrofitHelperFactory> retrofitHelperFactoryProvider,
      a_2<ConfigurationRepository> configurationRepositoryProvider,
      a_2<PortalLogsDao> portalLogsDaoProvider,
      a_2<AppEventsAnalytics> appEventsAnalyticsProvider, a_2<z_2> moshiProvider) {
    return new PortalLogsServiceFactoryImpl_Factory(retrofitHelperFactoryProvider, configurationRepositoryProvider, portalLogsDaoProvider, appEventsAnalyticsProvider, moshiProvider);
  }

  /**
   * Callers that already hold all five values can build the service here without any a_2 wrappers.
   */
  public static PortalLogsServiceFactoryImpl newInstance(
      RetrofitHelper.RetrofitHelperFactory retrofitHelperFactory,
      ConfigurationRepository configurationRepository, PortalLogsDao portalLogsDao,
      AppEventsAnalytics appEventsAnalytics, z_2 moshi) {
    return new PortalLogsServiceFactoryImpl(retrofitHelperFactory, configurationRepository, portalLogsDao, appEventsAnalytics, moshi);
  }
}
