/*
 * Declares a single method that takes a MainActivity and returns nothing.
 */
package com.dalneria.casino;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
