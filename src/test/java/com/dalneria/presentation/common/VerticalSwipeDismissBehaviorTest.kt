/*
 * Puts a 200-pixel view at the top of a CoordinatorLayout, with a VerticalSwipeDismissBehavior for
 * the top edge. It then feeds slow drags through the parent and lets the main looper run the
 * settle animation. The number of dismiss callbacks and the view's final top show whether the card
 * left or came back.
 */
package com.dalneria.presentation.common

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.dalneria.presentation.common.VerticalSwipeDismissBehavior.SwipeDirection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Swipe to dismiss of the toast card: far enough towards its edge dismisses, a short drag doesn't. */
@RunWith(RobolectricTestRunner::class)
class VerticalSwipeDismissBehaviorTest {

    /**
     * Counts calls of the behaviour's dismiss callback. JUnit makes a new test instance per test,
     * so each test starts at zero.
     */
    private var dismissed = 0

    private fun cardAtTop(): Pair<CoordinatorLayout, View> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = CoordinatorLayout(activity)
        val card = View(activity)
        parent.addView(card, CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200).apply {
            gravity = Gravity.TOP
            behavior = VerticalSwipeDismissBehavior(SwipeDirection.TOP) { dismissed++ }
        })
        activity.setContentView(parent)
        shadowOf(Looper.getMainLooper()).idle()
        return parent to card
    }

    /** Drags slowly (no fling) from y=100 by [dy] pixels, then lets the card settle. */
    private fun drag(parent: CoordinatorLayout, dy: Float) {
        var time = SystemClock.uptimeMillis()
        val down = time
        fun send(action: Int, y: Float) {
            parent.dispatchTouchEvent(MotionEvent.obtain(down, time, action, 50f, y, 0))
            // Each event comes 500 ms after the previous one, which keeps the drag speed far below
            // a fling.
            time += 500
        }
        send(MotionEvent.ACTION_DOWN, 100f)
        // Four equal moves; with dy of -150 the touch goes to y 62.5, 25, -12.5 and then -50.
        for (step in 1..4) send(MotionEvent.ACTION_MOVE, 100f + dy * step / 4)
        send(MotionEvent.ACTION_UP, 100f + dy)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun draggingPastHalfTheCardTowardsItsEdgeDismissesIt() {
        val (parent, card) = cardAtTop()
        drag(parent, -150f)
        assertEquals(1, dismissed)
        // Dismissed towards the top, the card ends a full height, 200 pixels, above where it
        // started.
        assertEquals(-200, card.top)
    }

    @Test
    fun aShortDragOrOneAwayFromTheEdgeLetsTheCardSettleBack() {
        val (parent, card) = cardAtTop()
        // A -60 drag is under half the 200-pixel height, and +150 points away from the top edge,
        // so neither one dismisses.
        drag(parent, -60f)
        drag(parent, 150f)
        assertEquals(0, dismissed)
        assertEquals(0, card.top)
    }
}
