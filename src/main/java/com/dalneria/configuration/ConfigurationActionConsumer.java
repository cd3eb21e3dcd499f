/*
 * Passes one value to a ConfigurationRepository handler chosen by kind: 0 stores a Map of configs,
 * and any other kind saves a single Config to preferences.
 */
package com.dalneria.configuration;

import com.dalneria.firebase.database.model.Config;

import java.util.Map;

import gc.c;

public final class ConfigurationActionConsumer implements c {

    public final int kind;
    public final ConfigurationRepository obj;

    public ConfigurationActionConsumer(ConfigurationRepository obj, int i) {
        this.kind = i;
        this.obj = obj;
    }

    @Override
    public final void accept(Object obj) {
        final int i = this.kind;
        if (i == 0) {
            ConfigurationRepository.storeConfigs(this.obj, (Map) obj);
        } else {
            // Every kind other than 0 lands here, so the argument must then be a Config.
            ConfigurationRepository.saveConfigToPreferences(this.obj, (Config) obj);
        }
    }
}
