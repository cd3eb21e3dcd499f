/*
 * Four priority levels, low to urgent, that Moshi reads and writes under their lowercase @Json
 * names.
 */
package com.dalneria.notification.model

import com.squareup.moshi.Json

enum class Priority {
    @Json(name = "low")
    LOW,
    @Json(name = "medium")
    MEDIUM,
    @Json(name = "high")
    HIGH,
    @Json(name = "urgent")
    URGENT
}
