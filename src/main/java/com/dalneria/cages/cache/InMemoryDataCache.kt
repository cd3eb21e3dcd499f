package com.dalneria.cages.cache

import java.util.concurrent.ConcurrentHashMap

/** Values kept in memory under a key, each with the time it was stored. */
interface InMemoryDataCache {
    /** The value stored under [key] if it is younger than [maxAgeMillis], else null. */
    fun <T> get(key: String, maxAgeMillis: Long): T?
    fun put(key: String, value: Any)
}

class InMemoryDataCacheImpl(private val timeProvider: TimeProvider) : InMemoryDataCache {
    private class Entry(val storedAt: Long, val value: Any)

    private val entries = ConcurrentHashMap<String, Entry>()

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: String, maxAgeMillis: Long): T? {
        val entry = entries[key] ?: return null
        return if (timeProvider.currentTimeMillis() - entry.storedAt < maxAgeMillis) entry.value as T else null
    }

    override fun put(key: String, value: Any) {
        entries[key] = Entry(timeProvider.currentTimeMillis(), value)
    }
}
