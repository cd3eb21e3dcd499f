package com.dalneria.selectcage.presentation;

import provider.Provider2;

import com.dalneria.core.model.AppBrand;
import com.dalneria.domain.prefill.ClearPrefillParamsUseCase;
import com.dalneria.domain.usecases.GetUiCommandUseCase;
import com.dalneria.logging.domain.Logger;
import com.dalneria.navigation.usecases.ClearNavigationItemsCacheUseCase;
import com.dalneria.network.listeners.ConnectionStateTracker;
import com.dalneria.portallogs.domain.usecases.UpdateDBLogsCageUseCase;
import com.dalneria.selectcage.domain.GetCageCodeUseCase;
import com.dalneria.selectcage.domain.UpdateCageCodeUseCase;

import cages.FetchCagesUseCase;

import analytics.JurisdictionAnalytics;

/**
 * Every get() builds a new SelectCageViewModel. Nothing is cached here.
 */
public final class SelectCageViewModel_Factory implements Provider2<SelectCageViewModel> {

  private final Provider2<UpdateCageCodeUseCase> updateCageCodeUseCaseProvider;
  private final Provider2<ClearNavigationItemsCacheUseCase> clearNavigationItemsCacheUseCaseProvider;
  private final Provider2<GetCageCodeUseCase> getCageCodeUseCaseProvider;
  private final Provider2<ClearPrefillParamsUseCase> clearPrefillParamsUseCaseProvider;
  private final Provider2<ConnectionStateTracker> connectionStateTrackerProvider;
  private final Provider2<GetUiCommandUseCase> getUiCommandUseCaseProvider;
  /**
   * The field name leaves out "Cage", but the type is UpdateDBLogsCageUseCase, and that type is
   * what gets resolved.
   */
  private final Provider2<UpdateDBLogsCageUseCase> updateDBLogsUseCaseProvider;
  private final Provider2<JurisdictionAnalytics> jurisdictionAnalyticsProvider;
  private final Provider2<Logger> loggerProvider;
  private final Provider2<FetchCagesUseCase> fetchCagesUseCaseProvider;
  private final Provider2<AppBrand> brandProvider;

  public SelectCageViewModel_Factory(
      Provider2<UpdateCageCodeUseCase> updateCageCodeUseCaseProvider,
      Provider2<ClearNavigationItemsCacheUseCase> clearNavigationItemsCacheUseCaseProvider,
      Provider2<GetCageCodeUseCase> getCageCodeUseCaseProvider,
      Provider2<ClearPrefillParamsUseCase> clearPrefillParamsUseCaseProvider,
      Provider2<ConnectionStateTracker> connectionStateTrackerProvider,
      Provider2<GetUiCommandUseCase> getUiCommandUseCaseProvider,
      Provider2<UpdateDBLogsCageUseCase> updateDBLogsUseCaseProvider,
      Provider2<JurisdictionAnalytics> jurisdictionAnalyticsProvider,
      Provider2<Logger> loggerProvider,
      Provider2<FetchCagesUseCase> fetchCagesUseCaseProvider,
      Provider2<AppBrand> brandProvider) {
    this.updateCageCodeUseCaseProvider = updateCageCodeUseCaseProvider;
    this.clearNavigationItemsCacheUseCaseProvider = clearNavigationItemsCacheUseCaseProvider;
    this.getCageCodeUseCaseProvider = getCageCodeUseCaseProvider;
    this.clearPrefillParamsUseCaseProvider = clearPrefillParamsUseCaseProvider;
    this.connectionStateTrackerProvider = connectionStateTrackerProvider;
    this.getUiCommandUseCaseProvider = getUiCommandUseCaseProvider;
    this.updateDBLogsUseCaseProvider = updateDBLogsUseCaseProvider;
    this.jurisdictionAnalyticsProvider = jurisdictionAnalyticsProvider;
    this.loggerProvider = loggerProvider;
    this.fetchCagesUseCaseProvider = fetchCagesUseCaseProvider;
    this.brandProvider = brandProvider;
  }

  /**
   * All eleven dependencies are fetched from their providers at each call, so unscoped ones are
   * new for every view model.
   */
  @Override
  public SelectCageViewModel get() {
    // Arguments are passed in the constructor's parameter order. All eleven types differ, so a
    // mismatched order fails to compile rather than silently swapping values.
    return newInstance(
        updateCageCodeUseCaseProvider.get(),
        clearNavigationItemsCacheUseCaseProvider.get(),
        getCageCodeUseCaseProvider.get(),
        clearPrefillParamsUseCaseProvider.get(),
        connectionStateTrackerProvider.get(),
        getUiCommandUseCaseProvider.get(),
        updateDBLogsUseCaseProvider.get(),
        jurisdictionAnalyticsProvider.get(),
        loggerProvider.get(),
        fetchCagesUseCaseProvider.get(),
        brandProvider.get());
  }

  /**
   * Only wraps the providers. No dependency is resolved until get() is called.
   */
  public static SelectCageViewModel_Factory create(
      Provider2<UpdateCageCodeUseCase> updateCageCodeUseCaseProvider,
      Provider2<ClearNavigationItemsCacheUseCase> clearNavigationItemsCacheUseCaseProvider,
      Provider2<GetCageCodeUseCase> getCageCodeUseCaseProvider,
      Provider2<ClearPrefillParamsUseCase> clearPrefillParamsUseCaseProvider,
      Provider2<ConnectionStateTracker> connectionStateTrackerProvider,
      Provider2<GetUiCommandUseCase> getUiCommandUseCaseProvider,
      Provider2<UpdateDBLogsCageUseCase> updateDBLogsUseCaseProvider,
      Provider2<JurisdictionAnalytics> jurisdictionAnalyticsProvider,
      Provider2<Logger> loggerProvider,
      Provider2<FetchCagesUseCase> fetchCagesUseCaseProvider,
      Provider2<AppBrand> brandProvider) {
    return new SelectCageViewModel_Factory(
        updateCageCodeUseCaseProvider,
        clearNavigationItemsCacheUseCaseProvider,
        getCageCodeUseCaseProvider,
        clearPrefillParamsUseCaseProvider,
        connectionStateTrackerProvider,
        getUiCommandUseCaseProvider,
        updateDBLogsUseCaseProvider,
        jurisdictionAnalyticsProvider,
        loggerProvider,
        fetchCagesUseCaseProvider,
        brandProvider);
  }

  /**
   * Takes instances that are already resolved and does no provider lookup. Null arguments are
   * passed straight through to the constructor.
   */
  public static SelectCageViewModel newInstance(UpdateCageCodeUseCase updateCageCodeUseCase,
      ClearNavigationItemsCacheUseCase clearNavigationItemsCacheUseCase,
      GetCageCodeUseCase getCageCodeUseCase, ClearPrefillParamsUseCase clearPrefillParamsUseCase,
      ConnectionStateTracker connectionStateTracker,
      GetUiCommandUseCase getUiCommandUseCase,
      UpdateDBLogsCageUseCase updateDBLogsUseCase,
      JurisdictionAnalytics jurisdictionAnalytics, Logger logger,
      FetchCagesUseCase fetchCagesUseCase, AppBrand brand) {
    return new SelectCageViewModel(updateCageCodeUseCase, clearNavigationItemsCacheUseCase,
        getCageCodeUseCase, clearPrefillParamsUseCase, connectionStateTracker,
        getUiCommandUseCase, updateDBLogsUseCase,
        jurisdictionAnalytics, logger, fetchCagesUseCase, brand);
  }
}
