/*
 * Maps a String through one LocalConfigurationDataSource step picked by kind: 0 reads an asset
 * file's content, and any other kind parses a configuration map. Either result is returned as a
 * plain Object.
 */
package com.dalneria.configuration;

import gc.d_2;

public final class LocalConfigurationFunction implements d_2 {

    public final int kind;
    public final LocalConfigurationDataSource obj;

    public LocalConfigurationFunction(LocalConfigurationDataSource obj, int i) {
        this.kind = i;
        this.obj = obj;
    }

    @Override
    public final Object apply(Object obj) {
        final int i = this.kind;
        if (i == 0) {
            return LocalConfigurationDataSource.readAssetFileContent(this.obj, (String) obj);
        }
        return LocalConfigurationDataSource.parseConfigurationMap(this.obj, (String) obj);
    }
}
