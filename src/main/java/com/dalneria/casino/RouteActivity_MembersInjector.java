/*
 * Sets the logger field of an existing RouteActivity. injectMembers resolves the stored provider
 * on each call and passes the result to the static injectLogger, which assigns the field directly
 * and replaces any earlier value.
 */
package com.dalneria.casino;

import javax.inject.Provider;
import com.dalneria.logging.domain.Logger;
import dagger.MembersInjector;

public final class RouteActivity_MembersInjector implements MembersInjector<RouteActivity> {
  private final Provider<Logger> loggerProvider;

  public RouteActivity_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<RouteActivity> create(Provider<Logger> loggerProvider) {
    return new RouteActivity_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(RouteActivity instance) {
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectLogger(RouteActivity instance, Logger logger) {
    instance.logger = logger;
  }
}
