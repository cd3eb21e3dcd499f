package com.dalneria.cages.cache

/** How a cached read behaves: its [policy] and how many minutes an entry stays fresh. */
class CacheOptions(val policy: Policy, val expiryMinutes: Int) {
    val maxAgeMillis: Long get() = expiryMinutes * 60_000L

    sealed class Policy {
        /** A fresh entry is served; otherwise the sources are read and a remote result is stored. */
        object Default : Policy()
    }
}
