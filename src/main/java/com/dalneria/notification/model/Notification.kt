/*
 * Base for notification models, holding the shared properties as mutable vars with defaults so
 * subclass adapters can assign them after construction; NOTIFICATION_TYPE_KEY holds "type".
 */
package com.dalneria.notification.model

import com.squareup.moshi.Json

abstract class Notification(
        @Json(name = "identifier")
        var identifier: String = "",
        @Json(name = "title")
        var title: String? = null,
        @Json(name = "message")
        var message: String? = null,
        @Json(name = "imageURL")
        var imageURL: String? = null,
        @Json(name = "priority")
        var priority: Priority? = null,
        @Json(name = "primaryAction")
        var primaryAction: Action? = null
) {
    companion object {
        const val NOTIFICATION_TYPE_KEY = "type"
    }
}
