/*
 * Builds LogFilterViewModel instances from providers of the use cases that get and set excluded
 * log tags.
 */
package com.dalneria.logging.presentation.filter;

import javax.inject.Provider;

import com.dalneria.logging.domain.usecases.GetExcludedLogTagsUseCase;
import com.dalneria.logging.domain.usecases.SetExcludedLogTagsUseCase;

public final class LogFilterViewModel_Factory implements Provider<LogFilterViewModel> {
   private final Provider<GetExcludedLogTagsUseCase> getExcludedLogTagsUseCaseProvider;
   private final Provider<SetExcludedLogTagsUseCase> setExcludedLogTagsUseCaseProvider;

   public LogFilterViewModel_Factory(Provider<GetExcludedLogTagsUseCase> getExcludedLogTagsUseCaseProvider, Provider<SetExcludedLogTagsUseCase> setExcludedLogTagsUseCaseProvider) {
      this.getExcludedLogTagsUseCaseProvider = getExcludedLogTagsUseCaseProvider;
      this.setExcludedLogTagsUseCaseProvider = setExcludedLogTagsUseCaseProvider;
   }

   /**
    * Static creator, equivalent to calling the constructor.
    */
   public static LogFilterViewModel_Factory create(Provider<GetExcludedLogTagsUseCase> getExcludedLogTagsUseCaseProvider, Provider<SetExcludedLogTagsUseCase> setExcludedLogTagsUseCaseProvider) {
      return new LogFilterViewModel_Factory(getExcludedLogTagsUseCaseProvider, setExcludedLogTagsUseCaseProvider);
   }

   /**
    * Direct construction for callers that already hold both use cases, skipping the providers.
    */
   public static LogFilterViewModel newInstance(GetExcludedLogTagsUseCase getExcludedLogTagsUseCase, SetExcludedLogTagsUseCase setExcludedLogTagsUseCase) {
      return new LogFilterViewModel(getExcludedLogTagsUseCase, setExcludedLogTagsUseCase);
   }

   @Override
   public LogFilterViewModel get() {
      // Asks both providers again on every call and returns a new ViewModel each time; nothing is
      // cached here, so whether the use cases are shared depends on the providers.
      return newInstance(this.getExcludedLogTagsUseCaseProvider.get(), this.setExcludedLogTagsUseCaseProvider.get());
   }
}
