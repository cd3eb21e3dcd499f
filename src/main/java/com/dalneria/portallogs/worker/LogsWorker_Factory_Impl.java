/*
 * Adapts LogsWorker_Factory to the LogsWorker.Factory interface: create(Context, WorkerParameters)
 * forwards both arguments to the delegate's get(), which supplies the use case and builds a new
 * LogsWorker.
 */
package com.dalneria.portallogs.worker;

import javax.inject.Provider;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

public final class LogsWorker_Factory_Impl implements LogsWorker.Factory {
  private final LogsWorker_Factory delegateFactory;

  public LogsWorker_Factory_Impl(LogsWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LogsWorker create(Context context, WorkerParameters workerParams) {
    // No extra state is kept here, so each call returns a new worker from the delegate.
    return delegateFactory.get(context, workerParams);
  }

  /**
   * Hands the new wrapper to InstanceFactory.create and returns that result.
   */
  public static Provider<LogsWorker.Factory> create(LogsWorker_Factory delegateFactory) {
    return InstanceFactory.create(new LogsWorker_Factory_Impl(delegateFactory));
  }
}
