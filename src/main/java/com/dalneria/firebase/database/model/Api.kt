/*
 * Configuration record for the portal and logging base URLs. It is read from JSON through the
 * matching Moshi adapter and then mapped to the domain API model.
 */
package com.dalneria.firebase.database.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dalneria.data.baseentity.Entity
import com.dalneria.domain.configuration.models.ConfigurationDomain

/**
 * Both fields default to empty strings, so a JSON object missing either key still yields an Api.
 */
@JsonClass(generateAdapter = true)
data class Api(
    @Json(name = "PORTAL_BASE_URL") val PORTAL_BASE_URL: String = "",
    @Json(name = "LOGGING_BASE_URL") val LOGGING_BASE_URL: String = "",
) : Entity {
    override fun mapToDomainModel(): ConfigurationDomain.ApiDomain {
        return ConfigurationDomain.ApiDomain(
            portalBaseUrl = PORTAL_BASE_URL,
            loggingBaseUrl = LOGGING_BASE_URL
        )
    }
}
