package coroutines

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import state.RETRY_MARKER
import state.unboxState
import util.getDelay

/**
 * Schedules the timeout of [coroutine] and starts [block] in it without dispatching.
 * Returns [COROUTINE_SUSPENDED] while the result is not ready yet.
 */
fun <U, T : U> runWithTimeout(coroutine: TimeoutCoroutine<U, in T>, block: suspend CoroutineScope.() -> T): Any? {
    // The timer is armed before the block runs, so a block that never suspends can still time out.
    // The parent job disposes the handle once the coroutine completes.
    val delayHandle = coroutine.uCont.context.getDelay().invokeOnTimeout(coroutine.time, coroutine, coroutine.context)
    coroutine.initParentJob(DisposeOnCompletion(delayHandle))

    val blockCompletion = try {
        // The block starts on the caller's thread without dispatch. A synchronous throw becomes an
        // exceptional completion instead of escaping.
        block.startCoroutineUninterceptedOrReturn(coroutine, coroutine)
    } catch (exception: Throwable) {
        CompletedExceptionally(exception, false)
    }

    if (blockCompletion === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }

    when (val completionState = coroutine.makeCompletingOnce(blockCompletion)) {
        // RETRY_MARKER is treated as not finished yet, so the caller suspends.
        RETRY_MARKER -> return COROUTINE_SUSPENDED
        is CompletedExceptionally -> {
            val cause = completionState.cause
            // Only the timeout of this coroutine is not rethrown here
            val isTimeoutCancellationException = cause as? TimeoutCancellationException ?: throw cause
            val coroutineTimeoutCancellation = isTimeoutCancellationException.coroutine

            // A timeout raised by a different timeout coroutine propagates unchanged.
            if (coroutineTimeoutCancellation !== coroutine) {
                throw cause
            }

            // This coroutine's own timeout fired, so the block's own outcome wins: its exception
            // is rethrown or its value returned.
            if (blockCompletion is CompletedExceptionally) {
                throw blockCompletion.cause
            }

            return blockCompletion
        }
        else -> return completionState.unboxState()
    }
}

/** Runs [block] with a timeout of [timeMillis] and returns null if this call's timeout fires. */
suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? {
    // non-positive timeout returns null without running the block
    if (timeMillis <= 0L) return null

    // Kept so the catch below can tell this call's timeout from an enclosing one's.
    var timeoutCoroutine: TimeoutCoroutine<T?, T?>? = null
    try {
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val coroutine = TimeoutCoroutine<T?, T?>(timeMillis, uCont)
            timeoutCoroutine = coroutine
            runWithTimeout(coroutine, block)
        }
    } catch (throwable: TimeoutCancellationException) {
        // Only this call's own timeout maps to null. Timeouts of enclosing calls keep propagating.
        if (throwable.coroutine !== timeoutCoroutine) throw throwable
        return null
    }
}
