/*
 * Supplies the SendNotificationViewModel key string through one shared provider object. get
 * delegates to the static provide, which reads KeyModule.provide and rejects a null result.
 */
package com.dalneria.dev_settings.notification;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SendNotificationViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public String get() {
        return provide();
    }

    public static SendNotificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String key = SendNotificationViewModel_HiltModules.KeyModule.provide();
        // Throws NullPointerException if the module returns null, so null never enters the object
        // graph.
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    /**
     * The holder class is initialized only when create first touches INSTANCE, so the shared
     * object is built lazily and exactly once by JVM class initialization.
     */
    public static final class InstanceHolder {
        private static final SendNotificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SendNotificationViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {}
    }
}
