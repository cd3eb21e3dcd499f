/*
 * Holds no state, and since it is not a data class, two instances are never equal.
 */
package com.dalneria.domain.base.model

class EmptyDomainModel : DomainModel
