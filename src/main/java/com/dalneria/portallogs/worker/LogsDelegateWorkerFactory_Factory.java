/*
 * Supplies LogsDelegateWorkerFactory instances that wrap a SendLogsToThePortalUseCase. get()
 * obtains the use case from the stored provider when called and passes it to newInstance,
 * producing a new delegate worker factory every time; the constructor and create() never read the
 * provider.
 */
package com.dalneria.portallogs.worker;

import javax.inject.Provider;

import com.dalneria.portallogs.domain.usecases.SendLogsToThePortalUseCase;

public final class LogsDelegateWorkerFactory_Factory implements Provider<LogsDelegateWorkerFactory> {
  private final Provider<SendLogsToThePortalUseCase> sendLogsToThePortalUseCaseProvider;

  public LogsDelegateWorkerFactory_Factory(
      Provider<SendLogsToThePortalUseCase> sendLogsToThePortalUseCaseProvider) {
    this.sendLogsToThePortalUseCaseProvider = sendLogsToThePortalUseCaseProvider;
  }

  @Override
  public LogsDelegateWorkerFactory get() {
    return newInstance(sendLogsToThePortalUseCaseProvider.get());
  }

  public static LogsDelegateWorkerFactory_Factory create(
      Provider<SendLogsToThePortalUseCase> sendLogsToThePortalUseCaseProvider) {
    // Same as calling the constructor directly.
    return new LogsDelegateWorkerFactory_Factory(sendLogsToThePortalUseCaseProvider);
  }

  public static LogsDelegateWorkerFactory newInstance(
      SendLogsToThePortalUseCase sendLogsToThePortalUseCase) {
    return new LogsDelegateWorkerFactory(sendLogsToThePortalUseCase);
  }
}
