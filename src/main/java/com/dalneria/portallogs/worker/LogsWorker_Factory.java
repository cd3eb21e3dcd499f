/*
 * Builds LogsWorker instances for LogsWorker_Factory_Impl, which forwards its create(Context,
 * WorkerParameters) calls to get() here. get() adds the use case and calls newInstance, so each
 * call yields a new worker.
 */
package com.dalneria.portallogs.worker;

import javax.inject.Provider;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dalneria.portallogs.domain.usecases.SendLogsToThePortalUseCase;

/**
 * Not an Provider itself: get() needs a Context and WorkerParameters for each call. Only the use case
 * comes from the held field.
 */
public final class LogsWorker_Factory {
  private final Provider<SendLogsToThePortalUseCase> sendLogsToThePortalUseCaseProvider;

  public LogsWorker_Factory(
      Provider<SendLogsToThePortalUseCase> sendLogsToThePortalUseCaseProvider) {
    this.sendLogsToThePortalUseCaseProvider = sendLogsToThePortalUseCaseProvider;
  }

  public LogsWorker get(Context context, WorkerParameters workerParams) {
    // The use case is requested anew for each worker, so whether workers share one instance
    // depends on how that provider is scoped.
    return newInstance(context, workerParams, sendLogsToThePortalUseCaseProvider.get());
  }

  public static LogsWorker_Factory create(
      Provider<SendLogsToThePortalUseCase> sendLogsToThePortalUseCaseProvider) {
    return new LogsWorker_Factory(sendLogsToThePortalUseCaseProvider);
  }

  public static LogsWorker newInstance(Context context, WorkerParameters workerParams,
      SendLogsToThePortalUseCase sendLogsToThePortalUseCase) {
    return new LogsWorker(context, workerParams, sendLogsToThePortalUseCase);
  }
}
