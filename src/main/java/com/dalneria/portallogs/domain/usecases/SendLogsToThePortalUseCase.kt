package com.dalneria.portallogs.domain.usecases

import com.dalneria.domain.base.usecase.CompletableNoArgsUseCase
import com.dalneria.portallogs.data.repository.PortalLogsServiceFactoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The use case for sending the logs to the portal.
 *
 * @param portalLogsServiceFactory Sends the logs to the portal
 */
class SendLogsToThePortalUseCase(
    private val portalLogsServiceFactory: PortalLogsServiceFactoryImpl
) : CompletableNoArgsUseCase {
    override operator fun invoke() {
        // Fire-and-forget: invoke returns before sendLogs finishes, and the caller never sees the
        // result.
        CoroutineScope(Dispatchers.IO).launch {
            portalLogsServiceFactory.sendLogs()
        }
    }
}
