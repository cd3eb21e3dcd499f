/*
 * Holds one configuration record read from JSON by Moshi, with every property defaulting to an
 * empty string, zero, false, an empty list or a default nested object when its key is absent.
 * mapToDomainModel turns it into a ConfigurationDomain by passing each property in turn, and hands
 * the nested API and CLOUDFLARE_SERVICE_TOKEN objects to their own mapToDomainModel.
 */
package com.dalneria.firebase.database.model

import com.dalneria.data.baseentity.Entity
import com.dalneria.domain.configuration.models.ConfigurationDomain
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Config(
    @Json(name = "API") val API: Api = Api(),
    @Json(name = "BASE_PASS") val BASE_PASS: String = "",
    @Json(name = "BASE_USER") val BASE_USER: String = "",
    @Json(name = "BASE_URL") val BASE_URL: String = "",
    @Json(name = "CAGE_ABBREVIATION") val CAGE_ABBREVIATION: String = "",
    @Json(name = "CAGE_CODE") val CAGE_CODE: Int = 0,
    @Json(name = "CLOUDFLARE_SERVICE_TOKEN") val CLOUDFLARE_SERVICE_TOKEN: CloudflareServiceToken = CloudflareServiceToken(),
    @Json(name = "LANGUAGE") val LANGUAGE: String = "",
    @Json(name = "PORTAL_URL") val PORTAL_URL: String = "",
    @Json(name = "VERTICALS") val VERTICALS: List<String> = listOf(),
    @Json(name = "SUPPORT_URL") val SUPPORT_URL: String = "",
    @Json(name = "SUPPORTS_GOOGLE_SIGN_IN") val SUPPORTS_GOOGLE_SIGN_IN: Boolean = false,
) : Entity {
    /**
     * Arguments are positional, so their order must match ConfigurationDomain's constructor;
     * several neighbours are plain Strings, and a reorder on either side would swap values with no
     * type error.
     */
    override fun mapToDomainModel(): ConfigurationDomain {
        return ConfigurationDomain(
            API.mapToDomainModel(),
            BASE_PASS,
            BASE_USER,
            BASE_URL,
            CAGE_ABBREVIATION,
            CAGE_CODE,
            CLOUDFLARE_SERVICE_TOKEN.mapToDomainModel(),
            LANGUAGE,
            PORTAL_URL,
            VERTICALS,
            SUPPORT_URL,
            SUPPORTS_GOOGLE_SIGN_IN,
        )
    }
}
