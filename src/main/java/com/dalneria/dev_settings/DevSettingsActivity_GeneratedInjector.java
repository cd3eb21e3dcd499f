/*
 * Declares the entry point through which the Hilt component fills a DevSettingsActivity's injected
 * members.
 */
package com.dalneria.dev_settings;

public interface DevSettingsActivity_GeneratedInjector {
  void injectDevSettingsActivity(DevSettingsActivity devSettingsActivity);
}
