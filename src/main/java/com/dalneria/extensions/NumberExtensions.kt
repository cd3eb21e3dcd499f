/*
 * Replaces a null number with a zero of its own reified type.
 */
package com.dalneria.extensions

inline fun <reified T : Number> T?.orZero(): T {
    // Int takes the else branch and gets an Int zero.
    return this ?: when (T::class) {
        Long::class -> 0L
        Double::class -> 0.0
        Float::class -> 0f
        Short::class -> 0.toShort()
        Byte::class -> 0.toByte()
        else -> 0
    } as T
}
