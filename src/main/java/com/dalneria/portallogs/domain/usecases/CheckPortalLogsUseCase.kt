/*
 * Asks WorkManager to run LogsWorker once, after a network connection exists. invoke returns at
 * once; the request is built and enqueued on an IO coroutine.
 */
package com.dalneria.portallogs.domain.usecases

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.dalneria.domain.base.usecase.CompletableNoArgsUseCase
import com.dalneria.portallogs.worker.LogsWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Schedules the [LogsWorker] to run once a network connection is available.
 *
 * @property context For accessing system services.
 */
class CheckPortalLogsUseCase(private val context: Context) : CompletableNoArgsUseCase {
    /**
     * @see [CheckPortalLogsUseCase]
     */
    override fun invoke() {
        // The scope is created fresh and never stored, so callers cannot cancel or await the
        // enqueue.
        CoroutineScope(Dispatchers.IO).launch {
            // CONNECTED holds the work until any network is up; each invoke enqueues another
            // one-time run.
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            val request = OneTimeWorkRequest.Builder(LogsWorker::class.java)
                                            .setConstraints(constraints)
                                            .build()
            WorkManager.getInstance(context).enqueue(listOf(request))
        }
    }
}
