/*
 * Top-level navigation response that combines the menu config with top and side Navigation blocks.
 * None of the three keys has a default, so the JSON must contain each one; mapping converts every
 * part separately into a NavigationBaseDomainModel.
 */
package com.dalneria.data.configuration.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dalneria.data.baseentity.Entity
import com.dalneria.domain.configuration.models.NavigationBaseDomainModel

@JsonClass(generateAdapter = true)
data class NavigationBaseResponse(
    @Json(name = "config")
    val config: MenuConfig,
    @Json(name = "topNavigation")
    val topNavigation: Navigation,
    @Json(name = "sideNavigation")
    val sideNavigation: Navigation
) : Entity {
    override fun mapToDomainModel() = NavigationBaseDomainModel(
        topNavigation = topNavigation.mapToDomainModel(),
        sideNavigation = sideNavigation.mapToDomainModel(),
        config = config.mapToDomainModel()
    )
}
