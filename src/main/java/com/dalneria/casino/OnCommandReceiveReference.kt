/*
 * Exposes a HomeFragment's onCommandReceive as a function value taking a list of UI commands,
 * bound to that fragment.
 */
package com.dalneria.casino

import com.dalneria.domain.model.UICommand
import kotlin.jvm.internal.FunctionReference

/**
 * On command receive reference
 *
 * @property receiver HomeFragment
 */
private class OnCommandReceiveReference(
    receiver: HomeFragment
) : FunctionReference(1, receiver, HomeFragment::class.java, "onCommandReceive", "onCommandReceive(Ljava/util/List;)V", 0),
    (List<UICommand>) -> Unit {
    /**
     * Passes the whole list through in one call.
     */
    override fun invoke(p1: List<UICommand>) = (receiver as HomeFragment).onCommandReceive(p1)
}
