/*
 * Holds the logo file strings found under the CASINO, DEFAULT and SPORTSBOOK keys, each defaulting
 * to an empty string, and copies them one-to-one into a LogoFileDomainModel.
 */
package com.dalneria.data.configuration.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dalneria.data.baseentity.Entity
import com.dalneria.domain.configuration.models.LogoFileDomainModel

@JsonClass(generateAdapter = true)
data class LogoFile(

    @Json(name = "CASINO")
    val casino: String = "",

    @Json(name = "DEFAULT")
    val default: String = "",

    @Json(name = "SPORTSBOOK")
    val sportBook: String = "",
) : Entity {
    override fun mapToDomainModel() = LogoFileDomainModel(
        casino = casino,
        default = default,
        sportBook = sportBook,
    )
}
