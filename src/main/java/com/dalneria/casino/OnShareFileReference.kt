/*
 * Exposes a HomeFragment's onShareFile as a function value taking BetslipShareData, bound to that
 * fragment instance.
 */
package com.dalneria.casino

import com.dalneria.data.sharing.BetslipShareData
import kotlin.jvm.internal.FunctionReference

/**
 * On share file reference
 *
 * @property receiver HomeFragment
 */
private class OnShareFileReference(
    receiver: HomeFragment
) : FunctionReference(1, receiver, HomeFragment::class.java, "onShareFile", "onShareFile(Lcom/dalneria/data/sharing/BetslipShareData;)V", 0),
    (BetslipShareData) -> Unit {
    /**
     * Forwards the share data to the fragment unchanged.
     */
    override fun invoke(p1: BetslipShareData) = (receiver as HomeFragment).onShareFile(p1)
}
