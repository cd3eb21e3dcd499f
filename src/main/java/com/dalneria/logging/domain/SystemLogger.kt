/*
 * Makes one process-wide Logger that forwards to a delegate given through setSystemLogger. Until
 * that call, the safe calls make every method a silent no-op, so entries logged before setup are
 * lost.
 */
package com.dalneria.logging.domain

import com.dalneria.logging.domain.model.LogLevel
import com.dalneria.logging.domain.model.LogTag

object SystemLogger : Logger {
    /**
     * Read afresh on each call, so a later setSystemLogger redirects all further calls to the new
     * delegate.
     */
    private var logger: Logger? = null

    override suspend fun retrieveLogsFromFile() {
        logger?.retrieveLogsFromFile()
    }

    override suspend fun saveLogsToFile() {
        logger?.saveLogsToFile()
    }

    override fun log(level: LogLevel, tag: LogTag, message: String, throwable: Throwable?, extra: String?) {
        logger?.log(level, tag, message, throwable, extra)
    }

    override fun logCrash(throwable: Throwable) {
        logger?.logCrash(throwable)
    }

    fun setSystemLogger(logger: Logger) {
        this.logger = logger
    }
}
