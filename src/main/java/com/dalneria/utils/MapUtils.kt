/*
 * Looks up a key and uses the default only when the key is absent.
 */
package com.dalneria.utils

object MapUtils {

    fun <K, V : Any> getOrDefault(map: Map<K, V>, key: K, defaultValue: V): V {
        val value = map[key]
        return if (value != null || map.containsKey(key)) value!! else defaultValue
    }
}
