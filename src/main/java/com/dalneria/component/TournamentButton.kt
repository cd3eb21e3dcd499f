package com.dalneria.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import com.dalneria.casino.R
import com.dalneria.casino.databinding.NavTournamentButtonBinding

/**
 * Toolbar button of the slot tournament: shows the countdown of the tournament last announced and
 * keeps its id for the tap.
 */
class TournamentButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = NavTournamentButtonBinding.inflate(LayoutInflater.from(context), this, true)

    private var eventId = 0

    /** The id of the tournament whose countdown is shown. */
    fun getEventId(): Int = eventId

    fun setBlink(shouldBlink: Boolean) {
        if (shouldBlink) {
            binding.ivIcon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.blink))
        } else {
            binding.ivIcon.clearAnimation()
        }
    }

    /** Shows [timer] for the tournament [eventId]; a null timer clears the label. */
    fun updateTimer(eventId: Int, timer: CharSequence?) {
        this.eventId = eventId
        binding.tvLabel.text = timer ?: ""
    }
}
