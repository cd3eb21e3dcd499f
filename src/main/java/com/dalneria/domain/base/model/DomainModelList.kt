/*
 * Wraps a list of domain models so that the list itself counts as a DomainModel.
 */
package com.dalneria.domain.base.model

data class DomainModelList<L : DomainModel>(val list: List<L>) : DomainModel
