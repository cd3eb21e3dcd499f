package com.dalneria.logging

import timber.log.Timber

/** Static logging under a plain string tag, for code that has no injected Logger. */
object Logger {
    @JvmStatic
    fun debug(tag: String, message: String) {
        Timber.tag(tag).d(message)
    }

    @JvmStatic
    fun error(tag: String, throwable: Throwable) {
        Timber.tag(tag).e(throwable)
    }
}
