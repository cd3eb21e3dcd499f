/*
 * Connects the bottom sheet view model to Hilt. One module binds it as a ViewModel, and the other
 * supplies its fully qualified class name as its lookup key.
 */
package com.dalneria.presentation.common;

import androidx.lifecycle.ViewModel;

public final class WebBottomSheetViewModel_HiltModules {

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(WebBottomSheetViewModel webBottomSheetViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "com.dalneria.presentation.common.WebBottomSheetViewModel";
        }
    }

    private WebBottomSheetViewModel_HiltModules() {
    }
}
