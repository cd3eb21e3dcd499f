/*
 * Holds an alert's texts, optional image, dismissal flags, priority and three optional actions,
 * each tied by @Json to a JSON key of the same name.
 */
package com.dalneria.notification.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * imageURL and the three actions have no defaults, so Kotlin callers must pass each of them, even
 * as null.
 */
@JsonClass(generateAdapter = true)
data class Alert(
    @Json(name = "identifier")
    val identifier: String = "",
    @Json(name = "title")
    val title: String = "",
    @Json(name = "message")
    val message: String = "",
    @Json(name = "imageURL")
    val imageURL: String?,
    @Json(name = "showClose")
    val showClose: Boolean = true,
    @Json(name = "tapToDismiss")
    val tapToDismiss: Boolean = true,
    @Json(name = "priority")
    val priority: Priority = Priority.MEDIUM,
    @Json(name = "primaryAction")
    val primaryAction: Action?,
    @Json(name = "secondaryAction")
    val secondaryAction: Action?,
    @Json(name = "additionalAction")
    val additionalAction: Action?
)
