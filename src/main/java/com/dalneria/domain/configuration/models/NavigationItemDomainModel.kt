/*
 * Describes one navigation entry: only type must be given, every string defaults to empty and
 * every flag defaults to false.
 */
package com.dalneria.domain.configuration.models

import com.dalneria.domain.base.model.DomainModel

data class NavigationItemDomainModel(
    val type: String,
    val appLabel: String = "",
    val appAction: String = "",
    val externalUrl: Boolean = false,
    val link: String = "",
    val image: String = "",
    val customImage: String = "",
    val fullWidth: Boolean = false,
    val loggedIn: Boolean = false,
    val loggedOut: Boolean = false,
    val playModeOnly: Boolean = false,
    val showLandscape: Boolean = false,
    val showPortrait: Boolean = false
): DomainModel
