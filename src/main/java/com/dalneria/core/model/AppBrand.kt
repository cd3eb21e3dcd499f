/*
 * Ties each of the three brands to a theme style, colour and icon, so choosing one constant
 * selects all three together.
 */
package com.dalneria.core.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.dalneria.casino.R

/**
 * Each property holds an Android resource ID from the app's R class.
 */
enum class AppBrand(
    val style: Int,
    @ColorRes val color: Int,
    @DrawableRes val icon: Int
) {
    DalneRia(
        style = R.style.SHTheme,
        color = R.color.garsavexDalneriaTheme,
        icon = R.drawable.ic_garsavex_dalneria
    ),
    BetRivers(
        style = R.style.BRTheme,
        color = R.color.garsavexBetriversTheme,
        icon = R.drawable.ic_garsavex_betrivers
    ),
    RushBet(
        style = R.style.RBTheme,
        color = R.color.garsavexRushBetTheme,
        icon = R.drawable.ic_garsavex_rushbet
    )
}
