/*
 * Declares the entry point through which the Hilt component fills a ConfigDetailsActivity's
 * injected members.
 */
package com.dalneria.dev_settings.config;

public interface ConfigDetailsActivity_GeneratedInjector {
  void injectConfigDetailsActivity(ConfigDetailsActivity configDetailsActivity);
}
