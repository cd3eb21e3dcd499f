/*
 * Top or bottom placement, mapped to the JSON strings "top" and "bottom".
 */
package com.dalneria.notification.model

import com.squareup.moshi.Json

enum class Position {
    @Json(name = "top")
    TOP,
    @Json(name = "bottom")
    BOTTOM
}
