/*
 * Declares a single method that takes a RushApplication and returns nothing.
 */
package com.dalneria.casino;

public interface RushApplication_GeneratedInjector {
  void injectRushApplication(RushApplication rushApplication);
}
