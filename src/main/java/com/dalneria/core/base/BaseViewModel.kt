/*
 * Lets subclasses collect a Flow with separate callbacks, where upstream exceptions go to error
 * instead of propagating.
 */
package com.dalneria.core.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

abstract class BaseViewModel : ViewModel() {

    private fun <T> Flow<T>.handlingError(
        error: (Throwable) -> Unit
    ) = this.catch { cause -> error(cause) }

    suspend fun <T> Flow<T>.baseCollect(
        success: ((T) -> Unit)? = null,
        error: (Throwable) -> Unit
    ): Flow<T> {
        // Suspends until the flow completes.
        this.handlingError(error).collect { success?.invoke(it) }
        // Returns the receiver, not the error-catching wrapper.
        return this
    }
}
