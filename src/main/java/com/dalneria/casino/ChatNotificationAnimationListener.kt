/*
 * Hides the home fragment's chat notification view when an animation ends.
 */
package com.dalneria.casino

import android.view.View
import android.view.animation.Animation
import com.dalneria.utils.EmptyAnimationListener

/**
 * Hide chat notification item animation listener
 *
 * @property homeFragment HomeFragment
 */
private class ChatNotificationAnimationListener(private val homeFragment: HomeFragment) : EmptyAnimationListener() {
    override fun onAnimationEnd(p0: Animation?) {
        homeFragment.binding.chatNotification.root.visibility = View.GONE
        // Restores full opacity so the view is not still faded when it is shown again.
        homeFragment.binding.chatNotification.root.alpha = 1f
    }
}
