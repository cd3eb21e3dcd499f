/*
 * Two-way conversion contract between an entity type E and a model D.
 */
package com.dalneria.core.base

interface Mapper<E, D> {
    fun mapFromEntity(entity: E): D
    fun mapToEntity(model: D): E
}
