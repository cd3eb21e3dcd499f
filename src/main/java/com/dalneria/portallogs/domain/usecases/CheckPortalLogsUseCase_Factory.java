package com.dalneria.portallogs.domain.usecases;

import ad.a_2;

import android.content.Context;

/**
 * Each get() call builds a new CheckPortalLogsUseCase from whatever Context the held field returns
 * then.
 */
public final class CheckPortalLogsUseCase_Factory implements a_2<CheckPortalLogsUseCase> {
  private final a_2<Context> contextProvider;

  public CheckPortalLogsUseCase_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CheckPortalLogsUseCase get() {
    return newInstance(contextProvider.get());
  }

  public static CheckPortalLogsUseCase_Factory create(a_2<Context> contextProvider) {
    return new CheckPortalLogsUseCase_Factory(contextProvider);
  }

  public static CheckPortalLogsUseCase newInstance(Context context) {
    return new CheckPortalLogsUseCase(context);
  }
}
