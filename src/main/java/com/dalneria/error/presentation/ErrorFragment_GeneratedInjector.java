/*
 * Declares the single call that injects dependencies into an ErrorFragment.
 */
package com.dalneria.error.presentation;

public interface ErrorFragment_GeneratedInjector {
  void injectErrorFragment(ErrorFragment errorFragment);
}
