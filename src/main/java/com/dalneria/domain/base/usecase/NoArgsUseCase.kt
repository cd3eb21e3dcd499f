/*
 * Use case whose invoke takes no arguments and returns a Flow; R is covariant.
 */
package com.dalneria.domain.base.usecase

import com.dalneria.domain.base.model.DomainModel

import kotlinx.coroutines.flow.Flow

interface NoArgsUseCase<out R : DomainModel> {
  operator fun invoke(): Flow<R>
}
