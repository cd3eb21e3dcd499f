/*
 * An alert notification whose close and tap-to-dismiss flags default to true and whose two extra
 * actions are optional; the shared fields come from Notification.
 */
package com.dalneria.notification.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlertNotification(
        @Json(name = "showClose")
        val showClose: Boolean = true,
        @Json(name = "tapToDismiss")
        val tapToDismiss: Boolean = true,
        @Json(name = "secondaryAction")
        val secondaryAction: Action? = null,

        @Json(name = "additionalAction")
        val additionalAction: Action? = null

) : Notification() {

    companion object {
        /**
         * Same string as NotificationType.ALERT's JSON name.
         */
        const val NOTIFICATION_TYPE_ALERT = "alert"
    }
}
