package com.dalneria.casino;

import provision.InstanceSource;
import com.dalneria.logging.domain.Logger;
import injection.FieldInjector;

/**
 * Assigns RouteActivity's logger field directly, so that field must stay non-private and visible
 * in this package.
 */
public final class RouteActivity_MembersInjector implements FieldInjector<RouteActivity> {
  private final InstanceSource<Logger> loggerProvider;

  public RouteActivity_MembersInjector(InstanceSource<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static FieldInjector<RouteActivity> create(InstanceSource<Logger> loggerProvider) {
    return new RouteActivity_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(RouteActivity instance) {
    // The logger source is resolved again on every call.
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectLogger(RouteActivity instance, Logger logger) {
    instance.logger = logger;
  }
}
