/*
 * Implements Logger by passing every call unchanged to a LoggerRepository. The class holds no
 * state of its own, so buffering, filtering and file handling are up to the repository it is
 * given.
 */
package com.dalneria.logging.domain

import com.dalneria.logging.domain.contracts.LoggerRepository
import com.dalneria.logging.domain.model.LogLevel
import com.dalneria.logging.domain.model.LogTag

class LoggerImpl(
    private val loggerRepository: LoggerRepository,
) : Logger {

    override fun log(level: LogLevel, tag: LogTag, message: String, throwable: Throwable?, extra: String?) {
        // Passed by position: the repository's log takes extra before throwable, the reverse of
        // Logger.log, so reordering either signature silently swaps these two arguments.
        loggerRepository.log(level, tag, message, extra, throwable)
    }

    override fun logCrash(throwable: Throwable) {
        loggerRepository.logCrash(throwable)
    }

    override suspend fun retrieveLogsFromFile() {
        loggerRepository.retrieveLogsFromFile()
    }

    override suspend fun saveLogsToFile() {
        loggerRepository.saveLogsToFile()
    }
}
