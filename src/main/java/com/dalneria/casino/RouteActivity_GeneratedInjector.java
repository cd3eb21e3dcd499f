/*
 * Declares a single method that takes a RouteActivity and returns nothing.
 */
package com.dalneria.casino;

public interface RouteActivity_GeneratedInjector {
  void injectRouteActivity(RouteActivity routeActivity);
}
