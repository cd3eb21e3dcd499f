/*
 * Use case that takes an Args subclass as input and emits DomainModel results through a Flow.
 */
package com.dalneria.domain.base.usecase

import com.dalneria.domain.base.model.DomainModel

import kotlinx.coroutines.flow.Flow

interface UseCase<A : UseCase.Args, out R : DomainModel> {

  open class Args

  operator fun invoke(args: A): Flow<R>

}
