/*
 * Resolves a string resource id to its text without exposing a Context.
 */
package com.dalneria.domain.utils

interface StringUtils {
    fun getString(resId: Int): String
}
