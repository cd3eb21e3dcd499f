package com.dalneria.cages.cache

import javax.inject.Inject

/** The wall clock the caches age their entries by. */
interface TimeProvider {
    fun currentTimeMillis(): Long
}

class TimeProviderImpl @Inject constructor() : TimeProvider {
    override fun currentTimeMillis(): Long = System.currentTimeMillis()
}
