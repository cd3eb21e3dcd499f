/*
 * Exposes a HomeFragment's onPortalUrl as a (String) -> Unit function value bound to that fragment
 * instance.
 */
package com.dalneria.casino

import kotlin.jvm.internal.FunctionReference

/**
 * On portal url reference
 *
 * @property receiver HomeFragment
 */
private class OnPortalUrlReference(
    receiver: HomeFragment
) : FunctionReference(1, receiver, HomeFragment::class.java, "onPortalUrl", "onPortalUrl(Ljava/lang/String;)V", 0),
    (String) -> Unit {
    /**
     * Forwards the URL unchanged.
     */
    override fun invoke(p1: String) = (receiver as HomeFragment).onPortalUrl(p1)
}
