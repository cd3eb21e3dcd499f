package com.dalneria.portallogs.worker;

import ad.a_2;

import com.dalneria.portallogs.domain.usecases.SendLogsToThePortalUseCase;

/**
 * Each get() call yields a new LogsDelegateWorkerFactory. It holds whatever
 * SendLogsToThePortalUseCase the field returned at that call.
 */
public final class LogsDelegateWorkerFactory_Factory implements a_2<LogsDelegateWorkerFactory> {
  private final a_2<SendLogsToThePortalUseCase> sendLogsToThePortalUseCaseProvider;

  public LogsDelegateWorkerFactory_Factory(
      a_2<SendLogsToThePortalUseCase> sendLogsToThePortalUseCaseProvider) {
    this.sendLogsToThePortalUseCaseProvider = sendLogsToThePortalUseCaseProvider;
  }

  @Override
  public LogsDelegateWorkerFactory get() {
    return newInstance(sendLogsToThePortalUseCaseProvider.get());
  }

  public static LogsDelegateWorkerFactory_Factory create(
      a_2<SendLogsToThePortalUseCase> sendLogsToThePortalUseCaseProvider) {
    return new LogsDelegateWorkerFactory_Factory(sendLogsToThePortalUseCaseProvider);
  }

  public static LogsDelegateWorkerFactory newInstance(
      SendLogsToThePortalUseCase sendLogsToThePortalUseCase) {
    return new LogsDelegateWorkerFactory(sendLogsToThePortalUseCase);
  }
}
