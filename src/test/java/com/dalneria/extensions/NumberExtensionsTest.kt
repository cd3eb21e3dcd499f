package com.dalneria.extensions

import org.junit.Assert.assertEquals
import org.junit.Test

/** orZero gives a zero of the receiver's own type when the receiver is null. */
class NumberExtensionsTest {

    @Test
    fun nullGivesAZeroOfTheSameType() {
        val noLong: Long? = null
        val noDouble: Double? = null
        val noFloat: Float? = null
        val noInt: Int? = null
        // Boxed values are equal only when their types are: an Int zero is no Long zero.
        assertEquals(listOf<Number>(0L, 0.0, 0f, 0), listOf<Number>(noLong.orZero(), noDouble.orZero(), noFloat.orZero(), noInt.orZero()))
    }
}
