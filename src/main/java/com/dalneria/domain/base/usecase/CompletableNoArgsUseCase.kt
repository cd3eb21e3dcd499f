/*
 * Synchronous action whose invoke takes no arguments and returns Unit, not a Flow.
 */
package com.dalneria.domain.base.usecase

interface CompletableNoArgsUseCase {
  operator fun invoke()
}
