/*
 * Suspending invokable wrapper that asks the repository for the log file to share and returns it
 * as given.
 */
package com.dalneria.logging.domain.usecases

import com.dalneria.logging.domain.contracts.LoggerRepository
import java.io.File

class GetLogsFileToShareUseCase(private val loggerRepository: LoggerRepository) {

    suspend operator fun invoke(): File {
        return loggerRepository.getLogsFileToShare()
    }
}
