package com.dalneria.di

/**
 * Holds the shared network timeout, which NetworkModule applies in seconds.
 */
object NetworkConfig {
    const val DEFAULT_TIMEOUT = 60L
}
