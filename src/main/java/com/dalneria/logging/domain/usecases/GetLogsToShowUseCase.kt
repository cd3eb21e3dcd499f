/*
 * Invokable wrapper returning the repository's Flow of log lists, so collectors receive whatever
 * lists the repository emits, unmodified.
 */
package com.dalneria.logging.domain.usecases

import com.dalneria.logging.domain.contracts.LoggerRepository
import com.dalneria.logging.domain.model.Log
import kotlinx.coroutines.flow.Flow

class GetLogsToShowUseCase(private val loggerRepository: LoggerRepository) {

    operator fun invoke(): Flow<List<Log>> {
        return loggerRepository.getLogsToShow()
    }
}
