/*
 * Builds WebBottomSheetViewModel instances for dependency injection from three providers: a UI
 * command use case, an RSI event handling use case and a logger.
 */
package com.dalneria.presentation.common;

import com.dalneria.domain.rsieventbus.HandleRSIEventUseCase;
import com.dalneria.domain.usecases.GetUiCommandUseCase;
import com.dalneria.logging.domain.Logger;

import javax.inject.Provider;

public final class WebBottomSheetViewModel_Factory implements Provider<WebBottomSheetViewModel> {
    private final Provider<GetUiCommandUseCase> getUiCommandUseCaseProvider;
    private final Provider<HandleRSIEventUseCase> handleRSIEventUseCaseProvider;
    private final Provider<Logger> loggerProvider;

    public WebBottomSheetViewModel_Factory(Provider<GetUiCommandUseCase> getUiCommandUseCaseProvider, Provider<HandleRSIEventUseCase> handleRSIEventUseCaseProvider, Provider<Logger> loggerProvider) {
        this.getUiCommandUseCaseProvider = getUiCommandUseCaseProvider;
        this.handleRSIEventUseCaseProvider = handleRSIEventUseCaseProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public WebBottomSheetViewModel get() {
        // Each call asks every provider again, so whether dependencies are shared between view
        // models depends on how those providers are scoped.
        return newInstance(this.getUiCommandUseCaseProvider.get(), this.handleRSIEventUseCaseProvider.get(), this.loggerProvider.get());
    }

    /**
     * Static entry point that only wraps the providers. No view model is built until get is
     * called.
     */
    public static WebBottomSheetViewModel_Factory create(Provider<GetUiCommandUseCase> getUiCommandUseCaseProvider, Provider<HandleRSIEventUseCase> handleRSIEventUseCaseProvider, Provider<Logger> loggerProvider) {
        return new WebBottomSheetViewModel_Factory(getUiCommandUseCaseProvider, handleRSIEventUseCaseProvider, loggerProvider);
    }

    /**
     * Constructs the view model directly from instances that are already available, without going
     * through any provider.
     */
    public static WebBottomSheetViewModel newInstance(GetUiCommandUseCase getUiCommandUseCase, HandleRSIEventUseCase handleRSIEventUseCase, Logger logger) {
        return new WebBottomSheetViewModel(getUiCommandUseCase, handleRSIEventUseCase, logger);
    }
}
