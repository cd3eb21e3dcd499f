/*
 * Exposes a HomeFragment's onInitAuthenticate as a function value taking an AuthSource, bound to
 * that fragment instance.
 */
package com.dalneria.casino

import kotlin.jvm.internal.FunctionReference

/**
 * On init authenticate reference
 *
 * @property receiver HomeFragment
 */
private class OnInitAuthenticateReference(
    receiver: HomeFragment
) : FunctionReference(1, receiver, HomeFragment::class.java, "onInitAuthenticate", "onInitAuthenticate(Lcom/dalneria/casino/AuthSource;)V", 0),
    (AuthSource) -> Unit {
    /**
     * Forwards the auth source to the fragment unchanged.
     */
    override fun invoke(p1: AuthSource) = (receiver as HomeFragment).onInitAuthenticate(p1)
}
