/*
 * Holds the two Hilt module parts for SendNotificationViewModel: a binding of the view model as a
 * ViewModel, and the string key it is stored under.
 */
package com.dalneria.dev_settings.notification;

import androidx.lifecycle.ViewModel;

public final class SendNotificationViewModel_HiltModules {
    private SendNotificationViewModel_HiltModules() {}

    public abstract static class BindsModule {
        private BindsModule() {}

        /**
         * Abstract with no body; the instance passed in comes from the view model's own provider.
         */
        public abstract ViewModel binds(SendNotificationViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {}

        public static String provide() {
            // The key is the view model's fully qualified class name.
            return "com.dalneria.dev_settings.notification.SendNotificationViewModel";
        }
    }
}
