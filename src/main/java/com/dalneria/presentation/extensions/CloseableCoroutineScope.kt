/*
 * Wraps a coroutine context as a Closeable scope: close() cancels the context's Job, and with it
 * the coroutines launched in this scope.
 */
package com.dalneria.presentation.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

class CloseableCoroutineScope(
    context: CoroutineContext
) : Closeable, CoroutineScope {

    override val coroutineContext: CoroutineContext = context

    override fun close() {
        coroutineContext.cancel()
    }
}
