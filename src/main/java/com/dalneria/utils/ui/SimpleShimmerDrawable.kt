/*
 * A flat drawable in the shimmer colour whose opacity is driven by an animator. The animator
 * starts on the first draw and is not restarted on later draws.
 */
package com.dalneria.utils.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import com.dalneria.casino.R
import com.dalneria.utils.ui.shimmers.shimmerAnimator

class SimpleShimmerDrawable(context: Context) : ColorDrawable(context.getColor(R.color.shimmerColor)) {

    private var animator: ValueAnimator =
        shimmerAnimator {
            // Scales the animated value to an alpha, so 0.5 becomes 127.
            val value = (it * 255f).toInt()
            this.alpha = value
        }

    override fun draw(canvas: Canvas) {
        if (animator.isStarted.not()) {
            animator.start()
        }

        super.draw(canvas)
    }
}
