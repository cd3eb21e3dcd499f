package com.dalneria.cages.data

import com.google.firebase.database.DataSnapshot

/** Maps the Realtime Database snapshot of the jurisdiction list to its cage nodes. */
class RemoteConfigMapper(private val valueConverter: ValueConverter) {
    fun map(snapshot: DataSnapshot): Map<String, Map<*, *>> = valueConverter.toNodes(snapshot.value)
}
