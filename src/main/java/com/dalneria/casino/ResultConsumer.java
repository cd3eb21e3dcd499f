/*
 * Implements gc.c for six stateless callbacks, each sending the accepted value to one static
 * handler chosen by kind, with no stored target. Kinds 0 and 3 receive data values, a TimeResponse
 * and a strings state. Kinds 1, 2 and 4 and every other value receive a Throwable.
 */
package com.dalneria.casino;

import com.dalneria.data.account.entities.TimeResponse;
import com.dalneria.selectcage.domain.UpdateCageCodeUseCase;
import com.dalneria.selectcage.domain.exception.PortalIsNotAvailableException;
import com.dalneria.service.GeoComplyService;
import com.dalneria.stringresource.repository.StringResourceRepository;
import com.dalneria.technicalerror.repository.TechnicalErrorRepository;

// Forwards a result or error to the handler selected by kind.
public final class ResultConsumer implements gc.c {

    public final int kind;

    public ResultConsumer(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) throws PortalIsNotAvailableException {
        // Kind 5, any larger value and any negative value all go to the technical-error submit
        // handler.
        switch (kind) {
            case 0:
                HomeViewModel.applyServerTimeOffset((TimeResponse) value);
                return;
            case 1:
                HomeViewModel.onServerTimeError((Throwable) value);
                return;
            case 2:
                RushApplication.handleRxJavaError((Throwable) value);
                return;
            case 3:
                UpdateCageCodeUseCase.requireStringsReady((StringResourceRepository.StringsState) value);
                return;
            case 4:
                GeoComplyService.logIntervalError((Throwable) value);
                return;
            default:
                TechnicalErrorRepository.logSubmitError((Throwable) value);
                return;
        }
    }
}
