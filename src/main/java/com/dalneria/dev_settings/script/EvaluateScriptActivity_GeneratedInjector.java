/*
 * Contract the Hilt component implements to inject the fields of an EvaluateScriptActivity.
 */
package com.dalneria.dev_settings.script;

public interface EvaluateScriptActivity_GeneratedInjector {
  void injectEvaluateScriptActivity(EvaluateScriptActivity evaluateScriptActivity);
}
