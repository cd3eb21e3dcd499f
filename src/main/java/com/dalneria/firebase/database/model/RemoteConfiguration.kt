/*
 * Moshi model holding a required map of named Config entries, read from "configs".
 */
package com.dalneria.firebase.database.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteConfiguration(
    @Json(name = "configs") val configs: Map<String, Config>
)
