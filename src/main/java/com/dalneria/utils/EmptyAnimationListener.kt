package com.dalneria.utils

import android.view.animation.Animation

/**
 * An animation listener doing nothing, for subclasses that need only some of the callbacks.
 */
open class EmptyAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) = Unit

    override fun onAnimationEnd(animation: Animation?) = Unit

    override fun onAnimationRepeat(animation: Animation?) = Unit
}
