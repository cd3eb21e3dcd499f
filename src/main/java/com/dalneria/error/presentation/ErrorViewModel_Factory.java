package com.dalneria.error.presentation;

import javax.inject.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.dalneria.domain.usecases.SendUiCommandUseCase;
import com.dalneria.network.listeners.ConnectionStateTracker;
import com.dalneria.selectcage.domain.GetConfigurationUseCase;
import com.dalneria.stringresource.repository.StringResourceRepository;

import session.WebPageState;

import com.dalneria.analytics.ErrorAnalytics;

/**
 * Creates a fresh ErrorViewModel on each get call. All seven dependencies are pulled from their
 * providers at that moment, not at construction.
 */
public final class ErrorViewModel_Factory implements Provider {
  private final Provider<StringResourceRepository> stringResourceRepositoryProvider;

  private final Provider<GetConfigurationUseCase> getSupportUrlUseCaseProvider;

  private final Provider<SendUiCommandUseCase> sendUiCommandUseCaseProvider;

  private final Provider<ConnectionStateTracker> connectionStateTrackerProvider;

  private final Provider<ErrorAnalytics> errorAnalyticsProvider;

  private final Provider<WebPageState> webSessionDataCacheProvider;

  private final Provider<SavedStateHandle> stateProvider;

  /**
   * The argument order must match create and newInstance. All seven types differ, so a swapped
   * pair fails to compile instead of silently miswiring.
   */
  public ErrorViewModel_Factory(Provider<StringResourceRepository> stringResourceRepositoryProvider,
      Provider<GetConfigurationUseCase> getSupportUrlUseCaseProvider,
      Provider<SendUiCommandUseCase> sendUiCommandUseCaseProvider,
      Provider<ConnectionStateTracker> connectionStateTrackerProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider,
      Provider<WebPageState> webSessionDataCacheProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.stringResourceRepositoryProvider = stringResourceRepositoryProvider;
    this.getSupportUrlUseCaseProvider = getSupportUrlUseCaseProvider;
    this.sendUiCommandUseCaseProvider = sendUiCommandUseCaseProvider;
    this.connectionStateTrackerProvider = connectionStateTrackerProvider;
    this.errorAnalyticsProvider = errorAnalyticsProvider;
    this.webSessionDataCacheProvider = webSessionDataCacheProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public ErrorViewModel get() {
    // Each provider is asked exactly once per get. Whether instances are shared across calls
    // depends on each provider, not on this factory.
    return newInstance(stringResourceRepositoryProvider.get(), getSupportUrlUseCaseProvider.get(), sendUiCommandUseCaseProvider.get(), connectionStateTrackerProvider.get(), errorAnalyticsProvider.get(), webSessionDataCacheProvider.get(), stateProvider.get());
  }

  /**
   * Static entry for wiring providers without calling the constructor directly. No argument is
   * checked for null here.
   */
  public static ErrorViewModel_Factory create(
      Provider<StringResourceRepository> stringResourceRepositoryProvider,
      Provider<GetConfigurationUseCase> getSupportUrlUseCaseProvider,
      Provider<SendUiCommandUseCase> sendUiCommandUseCaseProvider,
      Provider<ConnectionStateTracker> connectionStateTrackerProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider,
      Provider<WebPageState> webSessionDataCacheProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new ErrorViewModel_Factory(stringResourceRepositoryProvider, getSupportUrlUseCaseProvider, sendUiCommandUseCaseProvider, connectionStateTrackerProvider, errorAnalyticsProvider, webSessionDataCacheProvider, stateProvider);
  }

  /**
   * Builds the view model from ready instances for callers that bypass the providers.
   */
  public static ErrorViewModel newInstance(StringResourceRepository stringResourceRepository,
      GetConfigurationUseCase getSupportUrlUseCase, SendUiCommandUseCase sendUiCommandUseCase,
      ConnectionStateTracker connectionStateTracker, ErrorAnalytics errorAnalytics,
      WebPageState webSessionDataCache, SavedStateHandle state) {
    return new ErrorViewModel(stringResourceRepository, getSupportUrlUseCase, sendUiCommandUseCase, connectionStateTracker, errorAnalytics, webSessionDataCache, state);
  }
}
