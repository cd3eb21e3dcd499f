/*
 * Five display styles, each read from and written to JSON under the lowercase name in its @Json
 * annotation.
 */
package com.dalneria.notification.model

import com.squareup.moshi.Json

enum class Style {
    @Json(name = "info")
    INFO,
    @Json(name = "success")
    SUCCESS,
    @Json(name = "warning")
    WARNING,
    @Json(name = "error")
    ERROR,
    @Json(name = "promo")
    PROMO
}
