package com.dalneria.cages.data

/**
 * A source of the jurisdiction list: each cage code with its raw fields (title, order, link,
 * brand) as read from JSON.
 */
interface ConfigurationDataSource {
    suspend fun fetchCages(): Map<String, Map<*, *>>
}
