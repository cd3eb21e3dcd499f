/*
 * Component contract that performs field injection into a SelectCageActivity.
 */
package com.dalneria.selectcage.presentation;

public interface SelectCageActivity_GeneratedInjector {
  void injectSelectCageActivity(SelectCageActivity selectCageActivity);
}
