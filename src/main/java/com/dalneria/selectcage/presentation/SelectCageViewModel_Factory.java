/*
 * Builds SelectCageViewModel objects from eleven Dagger providers. The constructor or create keeps
 * the providers. Each get() call then pulls one value from every provider and passes them to
 * newInstance, which calls the view model's constructor, so each get() returns a new view model.
 * newInstance also works on plain values without any providers. The argument order in get, create
 * and newInstance must stay in step with the view model constructor's parameter order.
 */
package com.dalneria.selectcage.presentation;

import javax.inject.Provider;

import com.dalneria.core.model.AppBrand;
import com.dalneria.domain.prefill.ClearPrefillParamsUseCase;
import com.dalneria.domain.usecases.GetUiCommandUseCase;
import com.dalneria.logging.domain.Logger;
import com.dalneria.navigation.usecases.ClearNavigationItemsCacheUseCase;
import com.dalneria.network.listeners.ConnectionStateTracker;
import com.dalneria.portallogs.domain.usecases.UpdateDBLogsCageUseCase;
import com.dalneria.selectcage.domain.GetCageCodeUseCase;
import com.dalneria.selectcage.domain.UpdateCageCodeUseCase;

import com.dalneria.cages.domain.FetchCagesUseCase;

import com.dalneria.analytics.JurisdictionAnalytics;

public final class SelectCageViewModel_Factory implements Provider<SelectCageViewModel> {

  /**
   * There is one provider for each view model dependency, and the field order mirrors the argument
   * order used in get().
   */
  private final Provider<UpdateCageCodeUseCase> updateCageCodeUseCaseProvider;
  private final Provider<ClearNavigationItemsCacheUseCase> clearNavigationItemsCacheUseCaseProvider;
  private final Provider<GetCageCodeUseCase> getCageCodeUseCaseProvider;
  private final Provider<ClearPrefillParamsUseCase> clearPrefillParamsUseCaseProvider;
  private final Provider<ConnectionStateTracker> connectionStateTrackerProvider;
  private final Provider<GetUiCommandUseCase> getUiCommandUseCaseProvider;
  private final Provider<UpdateDBLogsCageUseCase> updateDBLogsUseCaseProvider;
  private final Provider<JurisdictionAnalytics> jurisdictionAnalyticsProvider;
  private final Provider<Logger> loggerProvider;
  private final Provider<FetchCagesUseCase> fetchCagesUseCaseProvider;
  /**
   * No qualifier is shown on this AppBrand provider, so which AppBrand binding it delivers is
   * decided by whoever calls create or the constructor.
   */
  private final Provider<AppBrand> brandProvider;

  public SelectCageViewModel_Factory(
      Provider<UpdateCageCodeUseCase> updateCageCodeUseCaseProvider,
      Provider<ClearNavigationItemsCacheUseCase> clearNavigationItemsCacheUseCaseProvider,
      Provider<GetCageCodeUseCase> getCageCodeUseCaseProvider,
      Provider<ClearPrefillParamsUseCase> clearPrefillParamsUseCaseProvider,
      Provider<ConnectionStateTracker> connectionStateTrackerProvider,
      Provider<GetUiCommandUseCase> getUiCommandUseCaseProvider,
      Provider<UpdateDBLogsCageUseCase> updateDBLogsUseCaseProvider,
      Provider<JurisdictionAnalytics> jurisdictionAnalyticsProvider,
      Provider<Logger> loggerProvider,
      Provider<FetchCagesUseCase> fetchCagesUseCaseProvider,
      Provider<AppBrand> brandProvider) {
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

  @Override
  public SelectCageViewModel get() {
    // All eleven providers are asked again on every call and nothing is cached here. If any get()
    // throws, no view model is built.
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
   * Has the same effect as the constructor. It returns the concrete factory, which itself serves
   * as a Provider<SelectCageViewModel>.
   */
  public static SelectCageViewModel_Factory create(
      Provider<UpdateCageCodeUseCase> updateCageCodeUseCaseProvider,
      Provider<ClearNavigationItemsCacheUseCase> clearNavigationItemsCacheUseCaseProvider,
      Provider<GetCageCodeUseCase> getCageCodeUseCaseProvider,
      Provider<ClearPrefillParamsUseCase> clearPrefillParamsUseCaseProvider,
      Provider<ConnectionStateTracker> connectionStateTrackerProvider,
      Provider<GetUiCommandUseCase> getUiCommandUseCaseProvider,
      Provider<UpdateDBLogsCageUseCase> updateDBLogsUseCaseProvider,
      Provider<JurisdictionAnalytics> jurisdictionAnalyticsProvider,
      Provider<Logger> loggerProvider,
      Provider<FetchCagesUseCase> fetchCagesUseCaseProvider,
      Provider<AppBrand> brandProvider) {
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
   * Passes its arguments straight to the view model constructor without checks, so a null argument
   * reaches that constructor unchanged.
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
