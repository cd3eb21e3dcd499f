/*
 * Presentation copy of a cage, adding the isSelected flag the list row shows.
 */
package com.dalneria.selectcage.presentation

data class CageListItem(
    val code: String,
    val title: String,
    val brandName: String,
    val anotherApp: Boolean,
    val isSelected: Boolean,
    val link: String,
)
