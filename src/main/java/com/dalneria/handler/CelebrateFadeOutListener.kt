/*
 * Lets an animator's end event finish the WebViewHandler's celebration, logging the URL at verbose
 * level under the animation tag first.
 */
package com.dalneria.handler

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.dalneria.logging.domain.model.LogLevel
import com.dalneria.logging.domain.model.LogTag

class CelebrateFadeOutListener(private val handler: WebViewHandler, private val url: String) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        handler.logger.log(LogLevel.Verbose, LogTag.ANIMATION, "Event celebration fadeout end $url" )
        handler.finishCelebration()
    }
}
