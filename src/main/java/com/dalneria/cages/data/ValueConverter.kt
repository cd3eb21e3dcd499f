package com.dalneria.cages.data

import com.dalneria.cages.domain.CageDetails
import com.dalneria.cages.domain.CageKey

/** Turns the jurisdiction list as read from JSON (maps, numbers, strings) into typed values. */
class ValueConverter {
    /** The cage nodes of a JSON object of objects; entries that are not objects are left out. */
    fun toNodes(raw: Any?): Map<String, Map<*, *>> =
        (raw as? Map<*, *>).orEmpty().entries
            .mapNotNull { (code, fields) -> (fields as? Map<*, *>)?.let { code.toString() to it } }
            .toMap()

    fun toCages(nodes: Map<String, Map<*, *>>): Map<CageKey, CageDetails> =
        nodes.entries.associate { (code, fields) ->
            CageKey(code) to CageDetails(
                title = text(fields["title"]),
                order = number(fields["order"]),
                link = text(fields["link"]),
                brand = text(fields["brand"]),
            )
        }

    private fun text(value: Any?): String = value as? String ?: ""

    // JSON numbers arrive as Long (database) or Double (Moshi); a missing order sorts as 0.
    private fun number(value: Any?): Int = (value as? Number)?.toInt() ?: 0
}
