package com.dalneria.handler

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.math.abs

/** The cage clock: the device time shifted by the cage's offset in hours. */
class TimeHandlerTest {

    @After
    fun resetOffset() {
        TimeHandler.cageOffset = 0.0
    }

    @Test
    fun cageDateIsShiftedByTheFractionalHourOffset() {
        TimeHandler.cageOffset = -5.5
        val expected = System.currentTimeMillis() - (5.5 * 3_600_000).toLong()
        assertTrue(abs(TimeHandler.getCageDate().time - expected) < 1_000)
    }
}
