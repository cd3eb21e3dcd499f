/*
 * Bundles config with top and side navigation; every field has a default, so
 * NavigationBaseDomainModel() needs no arguments.
 */
package com.dalneria.domain.configuration.models

import com.dalneria.domain.base.model.DomainModel

data class NavigationBaseDomainModel(
    val config: ConfigDomainModel = ConfigDomainModel(),
    val topNavigation: NavigationDomainModel = NavigationDomainModel(),
    val sideNavigation: NavigationDomainModel = NavigationDomainModel()
): DomainModel
