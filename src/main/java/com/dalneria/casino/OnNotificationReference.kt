/*
 * Exposes a HomeFragment's onNotification as a function value taking a nullable Notification,
 * bound to that fragment instance.
 */
package com.dalneria.casino

import com.dalneria.notification.model.Notification
import kotlin.jvm.internal.FunctionReference

/**
 * On notification reference
 *
 * @property receiver HomeFragment
 */
private class OnNotificationReference(
    receiver: HomeFragment
) : FunctionReference(1, receiver, HomeFragment::class.java, "onNotification", "onNotification(Lcom/dalneria/notification/model/Notification;)V", 0),
    (Notification?) -> Unit {
    /**
     * Null is passed through as is; the fragment method's parameter accepts it.
     */
    override fun invoke(p1: Notification?) = (receiver as HomeFragment).onNotification(p1)
}
