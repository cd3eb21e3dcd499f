/*
 * Invokable wrapper that hands a collection of tags straight to the repository's setExcludedTags,
 * with no checks or copying here.
 */
package com.dalneria.logging.domain.usecases

import com.dalneria.logging.domain.contracts.LoggerRepository
import com.dalneria.logging.domain.model.LogTag

class SetExcludedLogTagsUseCase(private val loggerRepository: LoggerRepository) {

    operator fun invoke(tags: Collection<LogTag>) {
        loggerRepository.setExcludedTags(tags)
    }
}
