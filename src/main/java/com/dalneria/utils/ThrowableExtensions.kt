/*
 * Formats a throwable as one log line: a fixed prefix, its toString, then its stack frames joined
 * by semicolons.
 */
package com.dalneria.utils

import timber.log.Timber

fun Throwable.stackTraceToPortalLogs(): String {
    return StringBuilder()
        .run {
            try {
                append("ANDROID_EXCEPTION=")
                append(this@stackTraceToPortalLogs.toString())
                append(" :: ")
                append(stackTrace.joinToString("; "))
            } catch (e: Exception) {
                Timber.e(e, "Failed to generate portal-friendly log line from exception")
            }
            // Returns whatever text was built, even if appending failed partway.
            toString()
        }
}
