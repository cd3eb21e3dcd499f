/*
 * Toast notification adding dismiss time, screen position, style and an optional background image
 * to the shared Notification fields, each read from the JSON key of the same name.
 */
package com.dalneria.notification.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ToastNotification(
    @Json(name = "dismissTime") val dismissTime: Int = 5,
    @Json(name = "position") val position: Position = Position.TOP,
    @Json(name = "style") val style: Style = Style.INFO,
    @Json(name = "backgroundImageURL") var backgroundImageURL: String? = null
): Notification() {
    companion object {
        const val NOTIFICATION_TYPE_TOAST = "toast"
    }
}
