/*
 * Supplies LogViewModel instances from two use cases, one for the logs to show and one for the log
 * file to share. The constructor or create stores a provider for each, and get resolves both and
 * passes them to newInstance, which calls the LogViewModel constructor in that argument order.
 */
package com.dalneria.logging.presentation;

import javax.inject.Provider;

import com.dalneria.logging.domain.usecases.GetLogsFileToShareUseCase;
import com.dalneria.logging.domain.usecases.GetLogsToShowUseCase;

public final class LogViewModel_Factory implements Provider<LogViewModel> {
  private final Provider<GetLogsToShowUseCase> getLogsToShowUseCaseProvider;

  private final Provider<GetLogsFileToShareUseCase> getLogsFileToShareUseCaseProvider;

  public LogViewModel_Factory(Provider<GetLogsToShowUseCase> getLogsToShowUseCaseProvider,
      Provider<GetLogsFileToShareUseCase> getLogsFileToShareUseCaseProvider) {
    this.getLogsToShowUseCaseProvider = getLogsToShowUseCaseProvider;
    this.getLogsFileToShareUseCaseProvider = getLogsFileToShareUseCaseProvider;
  }

  @Override
  public LogViewModel get() {
    // Both providers are resolved on every call, so each LogViewModel receives use case instances
    // as the providers supply them at that moment, and nothing is cached in this factory.
    return newInstance(getLogsToShowUseCaseProvider.get(), getLogsFileToShareUseCaseProvider.get());
  }

  public static LogViewModel_Factory create(
      Provider<GetLogsToShowUseCase> getLogsToShowUseCaseProvider,
      Provider<GetLogsFileToShareUseCase> getLogsFileToShareUseCaseProvider) {
    return new LogViewModel_Factory(getLogsToShowUseCaseProvider, getLogsFileToShareUseCaseProvider);
  }

  /**
   * Builds the ViewModel from instances the caller already holds, without going through any
   * Provider.
   */
  public static LogViewModel newInstance(GetLogsToShowUseCase getLogsToShowUseCase,
      GetLogsFileToShareUseCase getLogsFileToShareUseCase) {
    return new LogViewModel(getLogsToShowUseCase, getLogsFileToShareUseCase);
  }
}
