package com.dalneria.extensions

/**
 * Returns the receiver, or zero when it is null.
 */
fun <T : Number> T?.orZero(): T {
    return this ?: 0 as T
}
