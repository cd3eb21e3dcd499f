/*
 * Exposes a HomeFragment's onNavigation as a function value taking a HomeViewModel.Navigation,
 * bound to that fragment instance.
 */
package com.dalneria.casino

import kotlin.jvm.internal.FunctionReference

/**
 * On navigation reference
 *
 * @property receiver HomeFragment
 */
private class OnNavigationReference(
    receiver: HomeFragment
) : FunctionReference(1, receiver, HomeFragment::class.java, "onNavigation", "onNavigation(Lcom/dalneria/casino/HomeViewModel\$Navigation;)V", 0),
    (HomeViewModel.Navigation) -> Unit {
    /**
     * Forwards the navigation value to the fragment unchanged.
     */
    override fun invoke(p1: HomeViewModel.Navigation) = (receiver as HomeFragment).onNavigation(p1)
}
