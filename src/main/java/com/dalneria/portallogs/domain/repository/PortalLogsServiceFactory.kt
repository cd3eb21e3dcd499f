package com.dalneria.portallogs.domain.repository

import com.dalneria.database.entity.PortalLog
import com.dalneria.domain.base.ServiceFactory

/**
 * The repository.
 */
interface PortalLogsServiceFactory : ServiceFactory {
    /**
     * Executes the log saving.
     *
     * @param log The portal log.
     */
    suspend fun saveLogs(log: PortalLog)

    /**
     * Sends the logs.
     */
    suspend fun sendLogs()

    /**
     * Executes the logs update on cage.
     *
     * @param cage The logs cage.
     */
    suspend fun updateLogsCage(cage: String)
}
