/*
 * Wraps an owner-producing function as a zero-argument function, calling it anew on each invoke.
 */
package com.dalneria.casino

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * View model owner producer
 *
 * @property ownerProducer Function0
 */
private class ViewModelOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : Lambda<ViewModelStoreOwner>(0),
    () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
