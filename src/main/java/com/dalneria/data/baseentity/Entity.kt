/*
 * Contract for data-layer types that convert themselves into a domain-layer model.
 */
package com.dalneria.data.baseentity

import com.dalneria.domain.base.model.DomainModel

interface Entity {
    fun mapToDomainModel(): DomainModel
}
