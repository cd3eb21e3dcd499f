/*
 * Counter badge shown as a padded, rounded, bold white label that adds itself to a RelativeLayout.
 * The constructor adds it with wrap-content RelativeLayout params, which applyLayout needs: it
 * turns badgePosition into parent-alignment rules and the two margin fields into margins. The
 * position and margin setters each rerun applyLayout, and every run clears all five alignment
 * rules first, so an earlier position leaves no rule behind.
 */
package com.dalneria.component

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

/**
 * A small counter badge laid over a corner of [target], which it adds itself to. It starts hidden;
 * the owner sets its text and visibility.
 */
@SuppressLint("AppCompatCustomView", "ViewConstructor")
class BadgeView(context: Context, private val target: RelativeLayout) : TextView(context) {

    /**
     * The radius is given in dp and scaled by screen density, e.g. 8 dp at density 2.0 gives 16
     * px. Kept as a field so setBadgeBackgroundColor recolours this same drawable.
     */
    private val badgeBackground = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = BADGE_CORNER_RADIUS_DP * context.resources.displayMetrics.density
    }
    /**
     * Starts at top-right, which is also where applyLayout puts any value that is not one of the
     * constants.
     */
    private var badgePosition = POSITION_TOP_RIGHT

    /** Distance in pixels from the target's left or right edge. */
    var badgeMarginHorizontal: Int = 0
        set(value) {
            field = value
            applyLayout()
        }

    /** Distance in pixels from the target's top or bottom edge. */
    var badgeMarginVertical: Int = 0
        set(value) {
            field = value
            applyLayout()
        }

    init {
        // Horizontal padding only, from dp truncated to whole pixels: 4 dp at density 2.75 gives
        // 11 px.
        val padding = (BADGE_PADDING_DP * context.resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        setTextColor(Color.WHITE)
        typeface = Typeface.DEFAULT_BOLD
        gravity = Gravity.CENTER
        background = badgeBackground
        visibility = GONE
        // Adding the view here is what gives it RelativeLayout params; before this, applyLayout
        // would return without doing anything.
        target.addView(this, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        applyLayout()
    }

    fun setBadgeBackgroundColor(color: Int) {
        badgeBackground.setColor(color)
    }

    /** One of the POSITION_ constants. */
    fun setBadgePosition(position: Int) {
        badgePosition = position
        applyLayout()
    }

    private fun applyLayout() {
        // Returns early while the view has no RelativeLayout params.
        val params = layoutParams as? RelativeLayout.LayoutParams ?: return
        // An unknown value such as 0 or 7 falls through to top-right.
        val rules = when (badgePosition) {
            POSITION_TOP_LEFT -> listOf(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_LEFT)
            POSITION_BOTTOM_LEFT -> listOf(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_LEFT)
            POSITION_BOTTOM_RIGHT -> listOf(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_RIGHT)
            POSITION_CENTER -> listOf(RelativeLayout.CENTER_IN_PARENT)
            else -> listOf(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_RIGHT)
        }
        // Clearing first matters: going from top-left to bottom-right would otherwise keep
        // ALIGN_PARENT_TOP next to ALIGN_PARENT_BOTTOM.
        ALL_RULES.forEach { params.removeRule(it) }
        rules.forEach { params.addRule(it) }
        // Left and right take the same margin, as do top and bottom.
        params.setMargins(badgeMarginHorizontal, badgeMarginVertical, badgeMarginHorizontal, badgeMarginVertical)
        // Reassigning the params makes the view lay itself out again with the new rules.
        layoutParams = params
    }

    companion object {
        const val POSITION_TOP_LEFT = 1
        const val POSITION_TOP_RIGHT = 2
        const val POSITION_BOTTOM_LEFT = 3
        const val POSITION_BOTTOM_RIGHT = 4
        const val POSITION_CENTER = 5

        private const val BADGE_CORNER_RADIUS_DP = 8f
        private const val BADGE_PADDING_DP = 4f
        private val ALL_RULES = listOf(
            RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_BOTTOM,
            RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_IN_PARENT,
        )
    }
}
