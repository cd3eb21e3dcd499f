/*
 * Data-layer entity for the menu config JSON; logoFiles falls back to its default when absent, and
 * mapping wraps the mapped logo files in a ConfigDomainModel.
 */
package com.dalneria.data.configuration.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dalneria.data.baseentity.Entity
import com.dalneria.domain.configuration.models.ConfigDomainModel

@JsonClass(generateAdapter = true)
data class MenuConfig(
    @Json(name = "logoFiles")
    val logoFiles: LogoFiles = LogoFiles()
) : Entity {
    override fun mapToDomainModel() = ConfigDomainModel(
        logoFiles.mapToDomainModel()
    )
}
