/*
 * Produces the current time shifted by a settable offset in hours, computed fresh on every
 * request.
 */
package com.dalneria.handler

import java.util.Date
import kotlin.math.roundToLong

object TimeHandler {
    var cageOffset: Double = 0.0
        set(value) {
            field = value
        }

    private val initialCageDate: Date = createDate()

    // Current time shifted by cageOffset hours
    private fun createDate(): Date {
        val timestamp = Date().time.toDouble()
        // Hours are converted to milliseconds and rounded: an offset of 1.5 adds 5,400,000 ms.
        return Date((cageOffset * 60 * 60 * 1000 + timestamp).roundToLong())
    }

    fun getCageDate() : Date {
        return createDate()
    }
}
