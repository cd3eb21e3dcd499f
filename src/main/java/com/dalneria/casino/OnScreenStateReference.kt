/*
 * Exposes a HomeFragment's onScreenState as a function value taking a HomeViewModel.ScreenState,
 * bound to that fragment instance.
 */
package com.dalneria.casino

import kotlin.jvm.internal.FunctionReference

/**
 * On screen state reference
 *
 * @property receiver HomeFragment
 */
private class OnScreenStateReference(
    receiver: HomeFragment
) : FunctionReference(1, receiver, HomeFragment::class.java, "onScreenState", "onScreenState(Lcom/dalneria/casino/HomeViewModel\$ScreenState;)V", 0),
    (HomeViewModel.ScreenState) -> Unit {
    /**
     * Forwards the state to the fragment unchanged.
     */
    override fun invoke(p1: HomeViewModel.ScreenState) = (receiver as HomeFragment).onScreenState(p1)
}
