/*
 * Pairs star and text colors with an inclusive level range.
 */
package com.dalneria.casino

data class LoyaltyLevelColorItem(
    val starColor: String,
    val textColor: String,
    private val minLevel: Int,
    private val maxLevel: Int
) {
    /**
     * With 3 and 5 as bounds, levels 3 and 5 match and 6 does not.
     */
    fun checkLevel(level: Int): Boolean {
        return level >= minLevel && level <= maxLevel
    }
}
