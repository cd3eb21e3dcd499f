/*
 * Drives a one-second countdown that writes the remaining minutes and seconds onto the bingo menu
 * button. When it reaches zero, it clears the session's bingo-running flag, rebuilds the menus and
 * releases the handler's media player.
 */
package com.dalneria.handler

import android.os.CountDownTimer
import com.dalneria.casino.R
import timber.log.Timber
import java.util.concurrent.TimeUnit

class PostMessageTimer(millisInFuture: Long, private val handler: WebViewHandler) : CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        handler.userSessionInfo.setBingoTimerRunning(false)
        handler.menuHandler.setMenus()
        try {
            // Nulling the field after release keeps later safe-call uses from touching a released
            // player, and a failure while releasing is only logged.
            handler.mediaPlayer?.release()
            handler.mediaPlayer = null
        } catch (e: Exception) {
            Timber.e(e, "Count down timer")
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        // Seconds left after whole minutes: 125000 ms gives 2 minutes and 125 - 120 = 5 seconds.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)-TimeUnit.MINUTES.toSeconds(minutes)
        handler.menuHandler.updateBingoButton(handler.homeFragment.resources.getString(R.string.timer, minutes, seconds))
    }
}
