/*
 * Clears the stored prefill parameters by delegating to the repository, taking no arguments and
 * returning whatever clearParams returns.
 */
package com.dalneria.domain.prefill

import com.dalneria.domain.base.usecase.CompletableNoArgsUseCase
import com.dalneria.domain.contracts.PrefillParamsRepository

class ClearPrefillParamsUseCase(
    private val prefillParamsRepository: PrefillParamsRepository
) : CompletableNoArgsUseCase {
    override operator fun invoke() = prefillParamsRepository.clearParams()
}
