package com.dalneria.presentation.common;

import com.dalneria.domain.rsieventbus.HandleRSIEventUseCase;
import com.dalneria.domain.usecases.GetUiCommandUseCase;
import com.dalneria.logging.domain.Logger;

/**
 * Each get() builds a new WebBottomSheetViewModel, taking each dependency from its provider at
 * that moment.
 */
public final class WebBottomSheetViewModel_Factory implements ad.a_2<WebBottomSheetViewModel> {
    private final ad.a_2<GetUiCommandUseCase> getUiCommandUseCaseProvider;
    private final ad.a_2<HandleRSIEventUseCase> handleRSIEventUseCaseProvider;
    private final ad.a_2<Logger> loggerProvider;

    public WebBottomSheetViewModel_Factory(ad.a_2<GetUiCommandUseCase> getUiCommandUseCaseProvider, ad.a_2<HandleRSIEventUseCase> handleRSIEventUseCaseProvider, ad.a_2<Logger> loggerProvider) {
        this.getUiCommandUseCaseProvider = getUiCommandUseCaseProvider;
        this.handleRSIEventUseCaseProvider = handleRSIEventUseCaseProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public WebBottomSheetViewModel get() {
        // The argument order must match the WebBottomSheetViewModel constructor: UI command use
        // case, RSI event use case, then logger.
        return newInstance(this.getUiCommandUseCaseProvider.get(), this.handleRSIEventUseCaseProvider.get(), this.loggerProvider.get());
    }

    public static WebBottomSheetViewModel_Factory create(ad.a_2<GetUiCommandUseCase> getUiCommandUseCaseProvider, ad.a_2<HandleRSIEventUseCase> handleRSIEventUseCaseProvider, ad.a_2<Logger> loggerProvider) {
        return new WebBottomSheetViewModel_Factory(getUiCommandUseCaseProvider, handleRSIEventUseCaseProvider, loggerProvider);
    }

    /**
     * Callers that already hold the dependencies can build the view model here without going
     * through providers.
     */
    public static WebBottomSheetViewModel newInstance(GetUiCommandUseCase getUiCommandUseCase, HandleRSIEventUseCase handleRSIEventUseCase, Logger logger) {
        return new WebBottomSheetViewModel(getUiCommandUseCase, handleRSIEventUseCase, logger);
    }
}
