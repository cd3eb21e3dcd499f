/*
 * Declares the logging contract: leveled, tagged entries, crash records, and two suspending calls
 * that move logs to and from a file.
 */
package com.dalneria.logging.domain

import com.dalneria.logging.domain.model.LogLevel
import com.dalneria.logging.domain.model.LogTag

interface Logger {
    fun log(
        level: LogLevel = LogLevel.Verbose,
        tag: LogTag,
        message: String = "",
        throwable: Throwable? = null,
        extra: String? = null,
    )

    fun logCrash(throwable: Throwable)

    suspend fun retrieveLogsFromFile()

    suspend fun saveLogsToFile()
}
