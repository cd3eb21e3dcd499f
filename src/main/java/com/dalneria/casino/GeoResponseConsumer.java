/*
 * Implements gc.c by passing each accepted value, along with a flag fixed at construction, to one
 * of two static handlers chosen by kind.
 */
package com.dalneria.casino;

import com.dalneria.network.model.GeoPackageResponse;
import com.dalneria.service.GeoComplyService;

// Forwards a value to the handler selected by kind, together with a stored flag.
public final class GeoResponseConsumer implements gc.c {

    public final int kind;

    public final Object target;

    public final boolean flag;

    /**
     * Parameters come in the order kind, target, flag, unlike the listener classes, which take
     * kind last.
     */
    public GeoResponseConsumer(int kind, Object target, boolean flag) {
        super();
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void accept(Object value) {
        // Kind 0 expects a HomeFragment target and a Throwable value; any other kind expects a
        // GeoComplyService and a GeoPackageResponse.
        switch (kind) {
            case 0:
                HomeFragment.onGeoLicenseError((HomeFragment) target, flag, (Throwable) value);
                return;
            default:
                GeoComplyService.handleGeoPackageResponse((GeoComplyService) target, flag, (GeoPackageResponse) value);
        }
    }
}
