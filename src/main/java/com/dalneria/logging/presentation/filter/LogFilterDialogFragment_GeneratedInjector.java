/*
 * Entry point through which a component fills a LogFilterDialogFragment's dependencies.
 */
package com.dalneria.logging.presentation.filter;

public interface LogFilterDialogFragment_GeneratedInjector {
   void injectLogFilterDialogFragment(LogFilterDialogFragment logFilterDialogFragment);
}
