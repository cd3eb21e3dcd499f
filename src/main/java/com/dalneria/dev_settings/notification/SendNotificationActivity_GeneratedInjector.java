/*
 * Contract the Hilt component implements to inject the fields of a SendNotificationActivity.
 */
package com.dalneria.dev_settings.notification;

public interface SendNotificationActivity_GeneratedInjector {
    void injectSendNotificationActivity(SendNotificationActivity activity);
}
