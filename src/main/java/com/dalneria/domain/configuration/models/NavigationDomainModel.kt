/*
 * Defaults to disabled with an empty item list, so an empty instance needs no arguments.
 */
package com.dalneria.domain.configuration.models

import com.dalneria.domain.base.model.DomainModel

data class NavigationDomainModel(
    val enabled: Boolean = false,
    val items: List<NavigationItemDomainModel> = emptyList()
): DomainModel
