/*
 * A navigation button whose icon can blink and whose label shows timer text supplied by the
 * caller; setPadding insets it equally left and right.
 */
package com.dalneria.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import com.dalneria.casino.R
import com.dalneria.casino.databinding.NavBingoButtonBinding

class BingoButton : RelativeLayout {

    private val binding = NavBingoButtonBinding.inflate(LayoutInflater.from(context), this, true)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr)

    /**
     * Loads a fresh blink animation on every call; true restarts it on the icon and false clears
     * any running animation.
     */
    fun setBlink(shouldBlink: Boolean) {
        val anim = AnimationUtils.loadAnimation(context, R.anim.blink)
        if (shouldBlink) {
            binding.iconIv.startAnimation(anim)
        } else {
            binding.iconIv.clearAnimation()
        }
    }

    fun setPadding(padding: Int) {
        binding.rlBingoButton.setPadding(padding, 0, padding, 0)
    }

    fun updateTimer(timer: CharSequence) {
        binding.labelTv.text = timer
    }
}
