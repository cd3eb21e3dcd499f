/*
 * Lets WorkManager build LogsWorker with the use case passed in through this factory's
 * constructor. Any other class name returns null, which leaves creation to WorkManager's other or
 * default handling.
 */
package com.dalneria.portallogs.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.dalneria.portallogs.domain.usecases.SendLogsToThePortalUseCase

class LogsDelegateWorkerFactory(
    private val sendLogsToThePortalUseCase: SendLogsToThePortalUseCase,
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        return when (workerClassName) {
            // Matching uses the fully qualified class name, which WorkManager passes in when it
            // creates the worker.
            LogsWorker::class.java.name ->
                LogsWorker(appContext, workerParameters, sendLogsToThePortalUseCase)
            else -> null
        }
    }
}
