/*
 * Notification kinds, read from and written to JSON as "alert" and "toast".
 */
package com.dalneria.notification.model

import com.squareup.moshi.Json

enum class NotificationType {
    @Json(name = "alert")
    ALERT,
    @Json(name = "toast")
    TOAST
}
