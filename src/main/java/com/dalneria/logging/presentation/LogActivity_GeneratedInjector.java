/*
 * Declares the single method the activity component offers for injecting a LogActivity, and
 * Hilt_LogActivity calls it through a cast.
 */
package com.dalneria.logging.presentation;

public interface LogActivity_GeneratedInjector {
  void injectLogActivity(LogActivity logActivity);
}
