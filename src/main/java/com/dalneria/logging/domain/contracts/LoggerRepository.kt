/*
 * Declares the storage behind Logger: recording entries and crashes, a Flow of entries to display,
 * tag exclusion, a file to share, and saving and restoring logs through a file.
 */
package com.dalneria.logging.domain.contracts

import com.dalneria.logging.domain.model.Log
import com.dalneria.logging.domain.model.LogLevel
import com.dalneria.logging.domain.model.LogTag
import kotlinx.coroutines.flow.Flow
import java.io.File

interface LoggerRepository {
    /**
     * Parameter order is extra then throwable, unlike Logger.log, so callers should pass them by
     * name.
     */
    fun log(level: LogLevel, tag: LogTag, message: String, extra: String? = null, throwable: Throwable? = null)

    fun logCrash(throwable: Throwable)

    fun getLogsToShow(): Flow<List<Log>>

    fun getExcludedTags(): Collection<LogTag>

    fun setExcludedTags(tags: Collection<LogTag>)

    suspend fun getLogsFileToShare(): File

    suspend fun saveLogsToFile()

    suspend fun retrieveLogsFromFile()
}
