/*
 * Supplies CreationExtras for a lazily built view model: a caller-given producer wins when
 * present, otherwise the owner's default extras, otherwise an empty set.
 */
package com.dalneria.casino

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * View model extras producer
 *
 * @property extrasProducer Function0<CreationExtras>?
 * @property ownerDelegate Lazy<ViewModelStoreOwner>
 */
private class ViewModelExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer: (() -> CreationExtras)? = extrasProducer
        if (extrasProducer != null) {
            val invoke: CreationExtras = extrasProducer()
            if (invoke != null) {
                return invoke
            }
        }

        // The owner is resolved lazily, only when no custom extras were produced.
        val owner: ViewModelStoreOwner = ownerDelegate.value
        // Owners without a default factory get CreationExtras.Empty.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
