/*
 * Pairs a mutable list of NavigationItem entries with an integer token total.
 */
package com.dalneria.domain.menu

import com.dalneria.casino.NavigationItem

data class DrawerMenuItem(
    val newList: MutableList<NavigationItem>,
    val totalTokens: Int
)
