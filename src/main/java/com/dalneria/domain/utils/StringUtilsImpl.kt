/*
 * Answers each string lookup by passing the resource id to the held Android Context.
 */
package com.dalneria.domain.utils

import android.content.Context

internal class StringUtilsImpl(private val context: Context) : StringUtils {
    override fun getString(resId: Int): String {
        return context.getString(resId)
    }
}
