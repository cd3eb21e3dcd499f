package com.dalneria.utils.ui

import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * @receiver View which clicks should be reflected.
 * @param scope Scope to run coroutine in.
 * @param block Defines the action.
 *
 * @return Job
 */
fun View.clicks(scope: CoroutineScope, block: () -> Unit): Job =
    baseClicks(this)
        .onEach { block() }
        .launchIn(scope)

/**
 * @receiver View which clicks should be reflected.
 * @param scope Scope to run coroutine in.
 * @param debounce debounce
 * @param block Defines the action.
 *
 * @return Job
 */
fun View.debounceClicks(
    scope: CoroutineScope,
    debounce: Long = DEBOUNCE_DELAY_MS,
    block: () -> Unit
) = baseClicks(this)
    .debounce(debounce)
    .onEach { block() }
    .launchIn(scope)

/**
 * @receiver EditText
 * @param scope Scope to run coroutine in.
 * @param debounce debounce
 * @param block Defines the action.
 *
 * @return Job
 */
fun EditText.debounceTextChanges(
    scope: CoroutineScope,
    debounce: Long = DEBOUNCE_DELAY_MS,
    block: (text: String) -> Unit
) = baseTextChanges(this)
    .debounce(debounce)
    .onEach { block(it) }
    .launchIn(scope)

/**
 * The mark must already be attached to this text. Otherwise both positions come back as -1.
 */
fun Spannable.onClick(mark: Any, clickAction: () -> Unit) {
    val spanStart = getSpanStart(mark)
    val spanEnd = getSpanEnd(mark)

    onClick(spanStart, spanEnd, clickAction)
}

fun Spannable.onClick(spanStart: Int, spanEnd: Int, action: () -> Unit) {
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            action()
        }
    }
    // With exclusive-exclusive, text typed at either edge of the range stays outside the clickable
    // span.
    setSpan(clickableSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun EditText.clearFocusAndHideKeyboard() {
    clearFocus()
    hideKeyboard()
}

private fun baseTextChanges(editText: EditText): Flow<String> {
    return callbackFlow {
        // A null Editable is sent as an empty string.
        val watcher = editText.doAfterTextChanged { text ->
            safeOffer(text?.toString().orEmpty())
        }
        awaitClose {
            editText.removeTextChangedListener(watcher)
        }
    }.conflate()
}

/**
 * setOnClickListener replaces any listener already on the view. Only one collector works at a
 * time, and closing sets the listener to null.
 */
private fun baseClicks(view: View): Flow<Unit> {
    return callbackFlow {
        view.setOnClickListener { safeOffer(Unit) }
        awaitClose {
            view.setOnClickListener(null)
        }
    }.conflate()
}

/**
 * Returns false instead of throwing when the flow's collector is gone and the channel is closed.
 */
private fun <E> SendChannel<E>.safeOffer(value: E): Boolean {
    if (isClosedForSend) return false
    return try {
        trySend(value).isSuccess
    } catch (e: CancellationException) {
        false
    }
}

/**
 * Events reach the block only after 200 ms with no new event.
 */
private const val DEBOUNCE_DELAY_MS = 200L
