/*
 * Sends one incoming value to one of two static handlers by kind. 0 logs a cage fetch failure, and
 * any other kind passes a geolocation configuration response to GeoComplyService.
 */
package com.dalneria.configuration;

import com.dalneria.data.configuration.entities.GeoLocationConfigurationResponse;
import com.dalneria.service.GeoComplyService;

import gc.c;

public final class GeoLocationConsumer implements c {

    public final int kind;
    public final Object obj;

    public GeoLocationConsumer(Object obj, int i) {
        this.kind = i;
        this.obj = obj;
    }

    @Override
    public final void accept(Object obj) {
        final int i = this.kind;
        if (i == 0) {
            // For kind 0, obj must be a String, which is passed along with the Throwable.
            ConfigurationRepository.logCageFetchFailure((String) this.obj, (Throwable) obj);
        } else {
            GeoComplyService.handleGeoLocationConfigResponse((GeoComplyService) this.obj, (GeoLocationConfigurationResponse) obj);
        }
    }
}
