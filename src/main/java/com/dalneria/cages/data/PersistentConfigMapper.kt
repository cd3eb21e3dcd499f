package com.dalneria.cages.data

/** Maps the parsed bundled jurisdiction list to its cage nodes. */
class PersistentConfigMapper(private val valueConverter: ValueConverter) {
    fun map(parsed: Any?): Map<String, Map<*, *>> = valueConverter.toNodes(parsed)
}
