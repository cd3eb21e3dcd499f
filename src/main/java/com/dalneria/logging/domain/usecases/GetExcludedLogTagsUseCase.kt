/*
 * Invokable wrapper that returns the repository's excluded log tags unchanged, with no filtering
 * or caching of its own.
 */
package com.dalneria.logging.domain.usecases

import com.dalneria.logging.domain.contracts.LoggerRepository
import com.dalneria.logging.domain.model.LogTag

class GetExcludedLogTagsUseCase(private val loggerRepository: LoggerRepository) {

    operator fun invoke(): Collection<LogTag> {
        return loggerRepository.getExcludedTags()
    }
}
