/*
 * Service token record holding an ID and a secret. It is read from JSON by its Moshi adapter and
 * mapped to the domain token model.
 */
package com.dalneria.firebase.database.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dalneria.data.baseentity.Entity
import com.dalneria.domain.configuration.models.ConfigurationDomain

/**
 * A missing key leaves an empty string, and cloudflareAwareLoad sends no access headers when
 * either domain value is blank.
 */
@JsonClass(generateAdapter = true)
data class CloudflareServiceToken(
    @Json(name = "ID") val ID: String = "",
    @Json(name = "SECRET") val SECRET: String = "",
) : Entity {
    override fun mapToDomainModel(): ConfigurationDomain.CloudflareServiceTokenDomain {
        return ConfigurationDomain.CloudflareServiceTokenDomain(
            id = ID,
            secret = SECRET
        )
    }
}
