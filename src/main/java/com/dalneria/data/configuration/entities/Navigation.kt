/*
 * Models a navigation block with an enabled flag and a list of items. Mapping keeps only items
 * whose platforms.androidApp is true, so three items with one false value map to two.
 */
package com.dalneria.data.configuration.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dalneria.data.baseentity.Entity
import com.dalneria.domain.configuration.models.NavigationDomainModel

@JsonClass(generateAdapter = true)
data class Navigation(
    @Json(name = "enabled")
    val enabled: Boolean,
    @Json(name = "items")
    val items: List<Item>
) : Entity {
    override fun mapToDomainModel() = NavigationDomainModel(
        enabled = enabled,
        items = items.filter { it.platforms.androidApp }
            .map { it.mapToDomainModel() }
    )
}
