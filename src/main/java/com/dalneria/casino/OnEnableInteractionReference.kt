/*
 * Exposes a HomeFragment's onEnableInteraction as a (Boolean) -> Unit function value bound to that
 * fragment.
 */
package com.dalneria.casino

import kotlin.jvm.internal.FunctionReference

/**
 * On enable interaction reference
 *
 * @property receiver HomeFragment
 */
private class OnEnableInteractionReference(
    receiver: HomeFragment
) : FunctionReference(1, receiver, HomeFragment::class.java, "onEnableInteraction", "onEnableInteraction(Z)V", 0),
    (Boolean) -> Unit {
    /**
     * Forwards the flag unchanged to the fragment.
     */
    override fun invoke(p1: Boolean) = (receiver as HomeFragment).onEnableInteraction(p1)
}
