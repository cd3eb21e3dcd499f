package com.dalneria.cages.cache

/** The wall clock the caches age their entries by. */
interface TimeProvider {
    fun currentTimeMillis(): Long
}

class TimeProviderImpl : TimeProvider {
    override fun currentTimeMillis(): Long = System.currentTimeMillis()
}
