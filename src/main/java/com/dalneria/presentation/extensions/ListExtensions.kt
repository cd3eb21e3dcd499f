/*
 * Replaces a mutable list's contents in place with another list's elements.
 */
package com.dalneria.presentation.extensions

fun <T> MutableList<T>.clearAndAddAll(replace: List<T>) {
    clear()
    addAll(replace)
}
