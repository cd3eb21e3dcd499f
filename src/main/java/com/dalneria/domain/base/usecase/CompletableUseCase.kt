/*
 * Like CompletableNoArgsUseCase, but invoke takes an Args subclass and returns Unit.
 */
package com.dalneria.domain.base.usecase

interface CompletableUseCase<A : UseCase.Args> {
  operator fun invoke(args: A)
}
