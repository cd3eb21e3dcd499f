/*
 * Wraps the single "dual" LogoFile, which defaults to an all-empty LogoFile when absent, and maps
 * it by delegating to LogoFile.mapToDomainModel inside a LogoFilesDomainModel.
 */
package com.dalneria.data.configuration.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dalneria.data.baseentity.Entity
import com.dalneria.domain.configuration.models.LogoFilesDomainModel

@JsonClass(generateAdapter = true)
data class LogoFiles(

    @Json(name = "dual") val dual: LogoFile = LogoFile(),
) : Entity {
    override fun mapToDomainModel() = LogoFilesDomainModel(
        dual = dual.mapToDomainModel(),
    )
}
