/*
 * Uploads logs as a WorkManager coroutine job on the IO dispatcher. It reports success once the
 * use case returns. When an exception is thrown, it asks for a retry until an attempt cap is
 * reached, then it reports failure.
 */
package com.dalneria.portallogs.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.dalneria.portallogs.domain.usecases.SendLogsToThePortalUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LogsWorker(
    private val appContext: Context,
    private val workerParams: WorkerParameters,
	private val sendLogsToThePortalUseCase: SendLogsToThePortalUseCase,
) : CoroutineWorker(appContext, workerParams) {

	companion object {
		private const val MAX_NUMBER_OF_RETRY = 3L
	}

	override suspend fun doWork(): ListenableWorker.Result {
		return withContext(Dispatchers.IO) {
			return@withContext try {
				sendLogsToThePortalUseCase()
				ListenableWorker.Result.success()
			} catch (e: Exception) {
				// runAttemptCount starts at 0, so runs 0, 1 and 2 retry and the fourth run (count
				// 3) fails for good.
				if (runAttemptCount < MAX_NUMBER_OF_RETRY) {
					ListenableWorker.Result.retry()
				} else {
					ListenableWorker.Result.failure()
				}
			}
		}
	}

	interface Factory {
		fun create(
			appContext: Context,
			params: WorkerParameters,
		): LogsWorker
	}
}
