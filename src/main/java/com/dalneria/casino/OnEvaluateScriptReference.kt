/*
 * Exposes a HomeFragment's onEvaluateScript as a (String) -> Unit function value bound to that
 * fragment instance.
 */
package com.dalneria.casino

import kotlin.jvm.internal.FunctionReference

/**
 * On evaluate script reference
 *
 * @property receiver HomeFragment
 */
private class OnEvaluateScriptReference(
    receiver: HomeFragment
) : FunctionReference(1, receiver, HomeFragment::class.java, "onEvaluateScript", "onEvaluateScript(Ljava/lang/String;)V", 0),
    (String) -> Unit {
    /**
     * The script string is forwarded unchanged.
     */
    override fun invoke(p1: String) = (receiver as HomeFragment).onEvaluateScript(p1)
}
