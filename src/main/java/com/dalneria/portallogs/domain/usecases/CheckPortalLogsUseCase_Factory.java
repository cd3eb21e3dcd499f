/*
 * Supplies CheckPortalLogsUseCase instances, each built from the Context that the held provider
 * returns when get() is called; create() and the constructor store that provider and do nothing
 * else.
 */
package com.dalneria.portallogs.domain.usecases;

import javax.inject.Provider;

import android.content.Context;

public final class CheckPortalLogsUseCase_Factory implements Provider<CheckPortalLogsUseCase> {
  private final Provider<Context> contextProvider;

  public CheckPortalLogsUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CheckPortalLogsUseCase get() {
    // A new use case is made on every call.
    return newInstance(contextProvider.get());
  }

  public static CheckPortalLogsUseCase_Factory create(Provider<Context> contextProvider) {
    return new CheckPortalLogsUseCase_Factory(contextProvider);
  }

  public static CheckPortalLogsUseCase newInstance(Context context) {
    return new CheckPortalLogsUseCase(context);
  }
}
