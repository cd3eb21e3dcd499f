/*
 * Component contract that performs field injection into a SelectCageFragment.
 */
package com.dalneria.selectcage.presentation;

public interface SelectCageFragment_GeneratedInjector {
  void injectSelectCageFragment(SelectCageFragment selectCageFragment);
}
