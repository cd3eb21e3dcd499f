package com.dalneria.portallogs.data.repository

import logging.Logger

import com.dalneria.configuration.ConfigurationRepository
import com.dalneria.database.dao.PortalLogsDao
import com.dalneria.database.entity.PortalLog
import com.dalneria.network.retrofit.RetrofitHelper
import com.dalneria.portallogs.data.enitites.PortalLogRequest
import com.dalneria.portallogs.domain.repository.PortalLogsServiceFactory
import com.dalneria.portallogs.service.PortalLogsService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.dalneria.analytics.AppEventsAnalytics

import java.time.Instant
import java.time.format.DateTimeFormatter

class PortalLogsServiceFactoryImpl(
    private val retrofitHelperFactory: RetrofitHelper.RetrofitHelperFactory,
    private val configurationRepository: ConfigurationRepository,
    private val portalLogsDao: PortalLogsDao,
    private val appEventsAnalytics: AppEventsAnalytics,
    val moshi: Moshi
) : PortalLogsServiceFactory {

    companion object {
        const val LOG_TAG = "PORTAL_LOGGER"
        // Logs are sent to the portal in chunks of at most this many entries
        const val MAX_MESSAGES_PER_REQUEST = 1000
    }

    private var portalLogsService: PortalLogsService? = null
    private var portalLogsServiceUrl: String? = null
    private val portalRequestAdapter =
        moshi.adapter<List<PortalLogRequest>>(
            Types.newParameterizedType(
                List::class.java,
                PortalLogRequest::class.java
            )
        )

    private suspend fun createRequest(logs: List<PortalLog>, cageCode: String) {
        if (logs.isEmpty()) return

        // For example, 2500 logs are sent as three requests of 1000, 1000 and 500.
        logs.chunked(MAX_MESSAGES_PER_REQUEST).forEach { sendLogs ->
            sendLogsToThePortal(sendLogs, cageCode)
        }
    }

    private suspend fun getLogs(): Map<String, List<PortalLog>> {
        val logs = portalLogsDao.getAllLogsForSending().ifEmpty {
            return emptyMap()
        }
        val logsMapByCage = mutableMapOf<String, MutableList<PortalLog>>()
        for (log in logs) {
            // Every log returned for sending must have a cage key, since a null one throws here.
            val cageCodeKey = log.cageCodeKey!!
            val list = logsMapByCage.getOrPut(cageCodeKey) { mutableListOf() }
            list.add(log)
        }
        return logsMapByCage
    }

    /**
     * Synchronized keeps the cached service and its URL updated together.
     */
    @Synchronized
    private fun getPortalLogsService(cage: String): PortalLogsService? {
        val loggingUrl = configurationRepository.getLoggingUrl(cage)
        if (loggingUrl.isNullOrBlank()) return null
        val cache = portalLogsService

        // One service is cached, and it is rebuilt whenever the URL differs from the last one
        // used, so cages with different URLs each trigger a rebuild.
        if (cache == null || portalLogsServiceUrl != loggingUrl) {
            portalLogsServiceUrl = loggingUrl
            val retrofit = retrofitHelperFactory.create(loggingUrl).buildCoroutineRetrofit()
            portalLogsService = retrofit.create(PortalLogsService::class.java)
        }
        return portalLogsService!!
    }

    private fun mapToPortalLogRequest(logs: List<PortalLog>): List<PortalLogRequest> {
        val request = ArrayList<PortalLogRequest>(logs.size)
        for (log in logs) {
            request.add(
                PortalLogRequest(
                    serverDate = DateTimeFormatter.ISO_INSTANT.format(
                        Instant.ofEpochSecond(
                            log.timestamp
                        )
                    ),
                    message = log.message ?: "",
                    type = log.type,
                    logid = log.logId,
                    cageCode = log.cageCodeKey!!,
                    page = log.page,
                    nativeView = log.nativeView,
                    playerId = log.playerId,
                    sessionId = log.sessionId,
                )
            )
        }
        return request
    }

    private suspend fun sendLogsToThePortal(logs: List<PortalLog>, cageCode: String) {
        withContext(Dispatchers.IO) {
            // With no logging URL for this cage, the chunk is skipped without being deleted, so it
            // stays stored and is retried on a later sendLogs call.
            val logsService = getPortalLogsService(cageCode) ?: return@withContext
            val request = mapToPortalLogRequest(logs = logs)
            val logsAsJson = portalRequestAdapter.toJson(request)
            try {
                val response = logsService.sendLogs(logsAsJson)
                Logger.debug(LOG_TAG, "logs sends response = ${response.response}")
                // Logs are deleted only after the request returns, so a failed chunk stays stored
                // for the next attempt.
                portalLogsDao.delete(logs)
            } catch (e: Exception) {
                appEventsAnalytics.tracker.track(
                    AppEventsAnalytics.Event.PortalLogsSendFailed(AppEventsAnalytics.PortalLogsFailed.Unknown())
                )
                Logger.error(LOG_TAG, e)
            }
        }
    }

    override suspend fun sendLogs() {
        val logs = getLogs().ifEmpty {
            return
        }
        for (cageLog in logs) {
            createRequest(logs = cageLog.value, cageCode = cageLog.key)
        }
    }

    override suspend fun updateLogsCage(cage: String) {
        val logsWithoutCage = portalLogsDao.getLogsWithEmptyCage()
        if (logsWithoutCage.isEmpty()) return;
        portalLogsDao.insertAll(logsWithoutCage.map { it.copy(cageCodeKey = cage) })
    }

    override suspend fun saveLogs(log: PortalLog) {
        portalLogsDao.insertAll(log)
    }

}
