package com.dalneria.portallogs.domain.usecases

import com.dalneria.configuration.ConfigurationRepository
import com.dalneria.database.entity.PortalLog
import com.dalneria.domain.appdeviceprovider.AppDeviceProvider
import com.dalneria.domain.base.usecase.CompletableUseCase
import com.dalneria.domain.base.usecase.UseCase
import com.dalneria.logging.domain.model.LogTag
import com.dalneria.portallogs.domain.repository.PortalLogsServiceFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import com.dalneria.domain.session.UserInfo

/**
 * Saves logs to the database.
 *
 * @property appDeviceProvider It is used for obtaining the application device uuid.
 * @property userInfo It is used for obtaining the userInfo.
 */
class SaveLogsToDBUseCase constructor(
    private val repository: PortalLogsServiceFactory,
    appDeviceProvider: AppDeviceProvider,
    private val configRepository: ConfigurationRepository,
    private val userInfo: UserInfo,
) : CompletableUseCase<SaveLogsToDBUseCase.Args> {
    /**
     * The device is read once; player and session are read for each log (the logger is built at the
     * app's start, before any login).
     */
    private val deviceUuid = appDeviceProvider.deviceUuid
    private val cagePlayerId get() = userInfo.getCagePlayerId()
    private val sessionId get() = userInfo.getSessionId()

    /**
     * Only logLevel and tag are required. The message defaults to empty, and nativeView and page
     * default to null.
     */
    data class Args(
        val logLevel: String,
        val tag: LogTag,
        val message: String = "",
        val nativeView: String? = null,
        val page: String? = null
    ) : UseCase.Args()

    /**
     * @see [SaveLogsToDBUseCase]
     */
    override operator fun invoke(args: Args) {
        CoroutineScope(Dispatchers.IO).launch {
            // Taken when the coroutine runs, not when invoke is called.
            val timeStamp = System.currentTimeMillis()
            // The cage is re-read for every log. A blank value is stored as null, and a
            // NullPointerException is logged and treated as no cage.
            val cageCode = try {
                val cage = configRepository.getCageCode()
                if (cage.isNullOrBlank()) null else cage
            } catch (e: NullPointerException) {
                Timber.d(e)
                null
            }
            // The player id is prefixed with the cage code read for this log
            val fullCagePlayerId = if (cagePlayerId.isNotBlank()) {
                "$cageCode-$cagePlayerId"
            } else {
                // A blank player id is stored as null instead of a bare prefix. For example, cage
                // "AB" and player "123" give "AB-123".
                null
            }

            val log = PortalLog(
                timestamp = timeStamp,
                message = args.message,
                type = args.logLevel,
                logId = deviceUuid,
                cageCodeKey = cageCode,
                page = args.page,
                nativeView = args.nativeView,
                playerId = fullCagePlayerId,
                sessionId = sessionId
            )

            repository.saveLogs(log)
        }
    }
}
