/*
 * Exposes a HomeFragment's onNavigationItems as a function value taking a NavigationModel, so the
 * fragment method can be passed as a callback.
 */
package com.dalneria.casino

import com.dalneria.domain.configuration.models.NavigationModel
import kotlin.jvm.internal.FunctionReference

/**
 * On navigation items reference
 *
 * @property receiver HomeFragment
 */
private class OnNavigationItemsReference(
    receiver: HomeFragment
) : FunctionReference(1, receiver, HomeFragment::class.java, "onNavigationItems", "onNavigationItems(Lcom/dalneria/domain/configuration/models/NavigationModel;)V", 0),
    (NavigationModel) -> Unit {
    /**
     * Forwards the model unchanged.
     */
    override fun invoke(p1: NavigationModel) = (receiver as HomeFragment).onNavigationItems(p1)
}
