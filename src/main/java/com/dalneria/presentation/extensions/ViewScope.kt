package com.dalneria.presentation.extensions

import android.view.View
import com.dalneria.casino.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * A coroutine scope on the main thread bound to this view: it is cancelled when the view is
 * detached from its window, and the next use after that gets a new scope.
 */
val View.viewScope: CoroutineScope
    get() {
        (getTag(R.id.view_scope) as? CloseableCoroutineScope)?.let { return it }
        val scope = CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        setTag(R.id.view_scope, scope)
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) = Unit

            override fun onViewDetachedFromWindow(view: View) {
                view.removeOnAttachStateChangeListener(this)
                if (view.getTag(R.id.view_scope) === scope) view.setTag(R.id.view_scope, null)
                scope.close()
            }
        })
        return scope
    }
