/*
 * Checks that SystemLogger hands a log call, with its trailing extra string, to whatever Logger
 * was installed with setSystemLogger. The fake records level name, message and extra in order, so
 * one list comparison checks all three.
 */
package com.dalneria.logging

import com.dalneria.logging.domain.Logger
import com.dalneria.logging.domain.SystemLogger
import com.dalneria.logging.domain.model.LogLevel
import com.dalneria.logging.domain.model.LogTag
import org.junit.Assert.assertEquals
import org.junit.Test

class SystemLoggerTest {
    @Test
    fun theInstalledLoggerGetsTheExtraThatBecomesThePortalLogsNativeView() {
        val seen = mutableListOf<String?>()
        SystemLogger.setSystemLogger(object : Logger {
            override fun log(level: LogLevel, tag: LogTag, message: String, throwable: Throwable?, extra: String?) {
                seen += listOf(level.name, message, extra)
            }
            override fun logCrash(throwable: Throwable) = Unit
            override suspend fun retrieveLogsFromFile() = Unit
            override suspend fun saveLogsToFile() = Unit
        })

        // Any tag will do, since the fake ignores it. The last argument is the extra that must
        // reach the installed logger.
        SystemLogger.log(LogLevel.Error, LogTag.values().first(), "failed", null, "HomeFragment")

        assertEquals(listOf("Error", "failed", "HomeFragment"), seen)
    }
}
