/*
 * Exposes a HomeFragment's onSideNavigationItems as a function value taking a list of navigation
 * items, bound to that fragment.
 */
package com.dalneria.casino

import kotlin.jvm.internal.FunctionReference

/**
 * On side navigation items reference
 *
 * @property receiver HomeFragment
 */
private class OnSideNavigationItemsReference(
    receiver: HomeFragment
) : FunctionReference(1, receiver, HomeFragment::class.java, "onSideNavigationItems", "onSideNavigationItems(Ljava/util/List;)V", 0),
    (List<NavigationItem>) -> Unit {
    /**
     * Hands the list straight to the fragment.
     */
    override fun invoke(p1: List<NavigationItem>) = (receiver as HomeFragment).onSideNavigationItems(p1)
}
