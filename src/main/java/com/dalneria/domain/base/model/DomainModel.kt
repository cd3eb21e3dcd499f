/*
 * Marker interface that bounds the result types use cases may emit.
 */
package com.dalneria.domain.base.model

interface DomainModel
