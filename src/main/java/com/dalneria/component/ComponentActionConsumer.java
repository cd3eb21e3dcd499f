/*
 * Routes one incoming value to one of four static handlers, chosen by the kind fixed at
 * construction, with obj passed as the first argument to that handler.
 */
package com.dalneria.component;

import com.dalneria.dev_settings.config.ConfigDetailsViewModel;
import com.dalneria.firebase.database.model.Config;
import com.dalneria.selectcage.domain.UpdateCageCodeUseCase;
import com.dalneria.selectcage.domain.exception.PortalIsNotAvailableException;
import com.dalneria.service.GeoComplyService;

import gc.c;

public final class ComponentActionConsumer implements c {

    public final int kind;
    public final Object obj;

    public ComponentActionConsumer(Object obj, int i) {
        this.kind = i;
        this.obj = obj;
    }

    @Override
    public final void accept(Object obj) throws PortalIsNotAvailableException, IllegalAccessException {
        // Kind 0 calls BonusButton.setBonusBadgeText, 1 calls
        // ConfigDetailsViewModel.onConfigLoaded, and 2 calls
        // UpdateCageCodeUseCase.checkPortalReachable. Any other value, negative ones included,
        // treats the argument as a Throwable for GeoComplyService. Both obj and the argument must
        // match these casts, or a ClassCastException is thrown.
        final int i = this.kind;
        if (i == 0) {
            BonusButton.setBonusBadgeText((BonusButton) this.obj, (String) obj);
        } else if (i != 1) {
            if (i == 2) {
                UpdateCageCodeUseCase.checkPortalReachable((UpdateCageCodeUseCase) this.obj, (Config) obj);
            } else {
                GeoComplyService.handleGeoLocationConfigError((GeoComplyService) this.obj, (Throwable) obj);
            }
        } else {
            ConfigDetailsViewModel.onConfigLoaded((ConfigDetailsViewModel) this.obj, (Config) obj);
        }
    }
}
