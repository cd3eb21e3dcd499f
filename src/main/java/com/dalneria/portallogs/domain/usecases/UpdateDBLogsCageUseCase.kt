/*
 * Reads the cage code from configuration on an IO coroutine and, when one is returned, asks the
 * repository to update stored logs with it.
 */
package com.dalneria.portallogs.domain.usecases

import com.dalneria.configuration.ConfigurationRepository
import com.dalneria.domain.base.usecase.CompletableNoArgsUseCase
import com.dalneria.portallogs.domain.repository.PortalLogsServiceFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Updates the portal logs table cages with new one.
 */
class UpdateDBLogsCageUseCase constructor(
    private val repository: PortalLogsServiceFactory,
    private val configurationRepository: ConfigurationRepository
) : CompletableNoArgsUseCase {

    override operator fun invoke() {
        CoroutineScope(Dispatchers.IO).launch {
            // Any exception here becomes null, so nothing is updated; a blank code is still passed
            // on.
            val cage = try {
                configurationRepository.getCageCode()
            } catch (e: Exception) {
                null
            }

            cage?.let { repository.updateLogsCage(cage) }
        }
    }
}
