/*
 * Exposes a HomeFragment's onCloseErrorScreen as a (Unit) -> Unit function value bound to that
 * fragment instance.
 */
package com.dalneria.casino

import kotlin.jvm.internal.FunctionReference

/**
 * On close error screen reference
 *
 * @property receiver HomeFragment
 */
private class OnCloseErrorScreenReference(
    receiver: HomeFragment
) : FunctionReference(1, receiver, HomeFragment::class.java, "onCloseErrorScreen", "onCloseErrorScreen(Lkotlin/Unit;)V", 0),
    (Unit) -> Unit {
    /**
     * The stored receiver is cast back to call the fragment method.
     */
    override fun invoke(p1: Unit) = (receiver as HomeFragment).onCloseErrorScreen(p1)
}
