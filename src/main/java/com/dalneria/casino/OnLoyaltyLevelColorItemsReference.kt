/*
 * Exposes a HomeFragment's onLoyaltyLevelColorItems as a function value taking a list of loyalty
 * level color items, bound to that fragment.
 */
package com.dalneria.casino

import kotlin.jvm.internal.FunctionReference

/**
 * On loyalty level color items reference
 *
 * @property receiver HomeFragment
 */
private class OnLoyaltyLevelColorItemsReference(
    receiver: HomeFragment
) : FunctionReference(1, receiver, HomeFragment::class.java, "onLoyaltyLevelColorItems", "onLoyaltyLevelColorItems(Ljava/util/List;)V", 0),
    (List<LoyaltyLevelColorItem>) -> Unit {
    /**
     * Hands the list straight to the fragment.
     */
    override fun invoke(p1: List<LoyaltyLevelColorItem>) = (receiver as HomeFragment).onLoyaltyLevelColorItems(p1)
}
