/*
 * Holds top and side NavigationItem lists, one dual logo and a token count; all fields default to
 * empty, a fresh logo or zero.
 */
package com.dalneria.domain.configuration.models

import com.dalneria.casino.NavigationItem
import com.dalneria.domain.base.model.DomainModel

data class NavigationModel(
    val topNavigation: List<NavigationItem> = emptyList(),
    val sideNavigation: List<NavigationItem> = emptyList(),
    val dualLogo: LogoFileDomainModel = LogoFileDomainModel(),
    val totalToken: Int = 0,
): DomainModel
