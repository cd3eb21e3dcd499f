/*
 * Chooses the view model factory: the owner's default factory if the owner provides one, else the
 * fragment's own default factory.
 */
package com.dalneria.casino

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * View model factory producer
 *
 * @property fragment Fragment
 * @property ownerDelegate Lazy<ViewModelStoreOwner>
 */
private class ViewModelFactoryProducer(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Lambda<Factory>(0),
    () -> Factory {
    override fun invoke(): Factory {
        // Reading the lazy value resolves the owner on first use.
        val owner: ViewModelStoreOwner = ownerDelegate.value
        // An owner that is not a HasDefaultViewModelProviderFactory falls back to the fragment's
        // factory.
        val factory: Factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
        return factory
    }
}
