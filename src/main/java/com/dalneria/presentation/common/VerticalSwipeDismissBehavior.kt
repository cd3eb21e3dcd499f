/*
 * Follows each touch gesture that begins inside the child and hands it to a ViewDragHelper created
 * on first use. The helper's callback limits movement to one vertical direction and decides on
 * release whether to dismiss. It then animates the child either back or out, and onDismiss runs
 * only after a dismissing settle ends.
 */
package com.dalneria.presentation.common

import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import kotlin.math.abs

/**
 * Lets a child of a CoordinatorLayout be swiped out vertically, towards [direction] only. A drag of
 * at least half the child's height, or a fling that way, moves the child out of its parent and then
 * calls [onDismiss]; a shorter drag lets it settle back.
 */
class VerticalSwipeDismissBehavior(
    private val direction: SwipeDirection,
    private val onDismiss: () -> Unit,
) : CoordinatorLayout.Behavior<View>() {

    enum class SwipeDirection { TOP, BOTTOM }

    private var dragHelper: ViewDragHelper? = null
    private var interceptingEvents = false

    private val dragCallback = object : ViewDragHelper.Callback() {
        // This is the child's top when the drag started; both the clamping and the release
        // decision measure from it.
        private var originalTop = 0

        override fun tryCaptureView(child: View, pointerId: Int) = true

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            originalTop = capturedChild.top
        }

        override fun getViewVerticalDragRange(child: View) = child.height

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int) = child.left

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int) = when (direction) {
            // For example, with originalTop 100, a TOP swipe dragged down to 150 is held at 100,
            // while one dragged up to 40 moves freely.
            SwipeDirection.TOP -> minOf(top, originalTop)
            SwipeDirection.BOTTOM -> maxOf(top, originalTop)
        }

        override fun onViewReleased(child: View, xvel: Float, yvel: Float) {
            val fling = if (direction == SwipeDirection.TOP) yvel < -MIN_FLING_VELOCITY else yvel > MIN_FLING_VELOCITY
            // The fling velocity is in pixels per second and must point the dismiss way. Without a
            // fling, a child 200 pixels high must have moved at least 100 pixels.
            val dismiss = fling || abs(child.top - originalTop) >= child.height * DISMISS_DRAG_FRACTION
            val parentHeight = (child.parent as? View)?.height ?: 0
            // A dismiss target puts the child fully outside: above the parent for TOP, or for
            // BOTTOM at the parent's bottom edge, or at the child's own bottom if that is lower.
            val targetTop = when {
                !dismiss -> originalTop
                direction == SwipeDirection.TOP -> -child.height
                else -> maxOf(parentHeight, child.bottom)
            }
            // settleCapturedViewAt is only valid inside onViewReleased. It returns false when the
            // child is already at the target, so the dismiss then runs at once.
            if (dragHelper?.settleCapturedViewAt(child.left, targetTop) == true) {
                ViewCompat.postOnAnimation(child, SettleRunnable(child, dismiss))
            } else if (dismiss) {
                onDismiss()
            }
        }
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: View, ev: MotionEvent): Boolean {
        var dispatch = interceptingEvents
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Whether to intercept is decided on ACTION_DOWN only, and later events of the
                // same gesture reuse that decision. UP or CANCEL still dispatch their own event
                // before clearing it.
                interceptingEvents = parent.isPointInChildBounds(child, ev.x.toInt(), ev.y.toInt())
                dispatch = interceptingEvents
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> interceptingEvents = false
        }
        if (!dispatch) return false
        val helper = dragHelper ?: ViewDragHelper.create(parent, dragCallback).also { dragHelper = it }
        return helper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: View, ev: MotionEvent): Boolean {
        // With no helper yet, no gesture has been intercepted, so the event is left to other
        // handlers.
        val helper = dragHelper ?: return false
        helper.processTouchEvent(ev)
        return true
    }

    private inner class SettleRunnable(private val view: View, private val dismiss: Boolean) : Runnable {
        override fun run() {
            // Reposted on each animation frame until the settle ends; onDismiss runs after the
            // child has stopped.
            if (dragHelper?.continueSettling(true) == true) {
                ViewCompat.postOnAnimation(view, this)
            } else if (dismiss) {
                onDismiss()
            }
        }
    }

    private companion object {
        const val DISMISS_DRAG_FRACTION = 0.5f
        const val MIN_FLING_VELOCITY = 1000f
    }
}
