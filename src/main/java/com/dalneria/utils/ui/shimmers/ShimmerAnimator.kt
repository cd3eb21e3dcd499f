package com.dalneria.utils.ui.shimmers

import android.animation.ValueAnimator

private const val SHIMMER_DURATION_MS = 800L

/**
 * An endless animator going from 0.3 to 1 and back, handing each value to [update]; not started.
 */
fun shimmerAnimator(update: (Float) -> Unit): ValueAnimator =
    ValueAnimator.ofFloat(0.3f, 1f).apply {
        duration = SHIMMER_DURATION_MS
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener { update(it.animatedValue as Float) }
    }
