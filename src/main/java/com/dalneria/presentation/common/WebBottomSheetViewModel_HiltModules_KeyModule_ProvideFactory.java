/*
 * Supplies the view model's key string to the injection graph by delegating to KeyModule.provide,
 * using a single shared factory instance.
 */
package com.dalneria.presentation.common;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {

    /**
     * Holder class, so the shared instance is created only when create is first called.
     */
    public static final class InstanceHolder {
        private static final WebBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static WebBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public String get() {
        return provide();
    }

    public static WebBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        String key = WebBottomSheetViewModel_HiltModules.KeyModule.provide();
        // Rejects a null key from the module at the point where it is provided.
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }
}
