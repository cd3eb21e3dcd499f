/*
 * Sets up the app process: onCreate enables Timber and the system logger only in debugging builds,
 * then configures push, installs a global RxJava error handler, starts Datadog and schedules a
 * daily log upload. WorkManager takes its configuration from this class as a
 * Configuration.Provider, so the periodic LogsWorker is built through the injected
 * LogsDelegateWorkerFactory. The lateinit fields are read only after super.onCreate(); reading one
 * before it is set throws UninitializedPropertyAccessException.
 */
package com.dalneria.casino

import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dalneria.configuration.ConfigurationRepository
import com.dalneria.logging.domain.Logger
import com.dalneria.logging.domain.SystemLogger
import com.dalneria.portallogs.worker.LogsDelegateWorkerFactory
import com.dalneria.portallogs.worker.LogsWorker
import com.dalneria.stringresource.repository.StringResourceRepository
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import timber.log.Timber
import java.util.concurrent.TimeUnit

open class RushApplication : Hilt_RushApplication(), Configuration.Provider {

    lateinit var workerFactory: LogsDelegateWorkerFactory

    lateinit var configurationRepository: ConfigurationRepository

    lateinit var stringResourceRepository: StringResourceRepository

    lateinit var xtremepushConfigurator: XtremepushConfigurator

    lateinit var logger: Logger

    lateinit var datadogConfigurator: DatadogConfigurator

    /**
     * Enqueued as unique work keyed by the worker's class name with KEEP, so later launches leave
     * an already scheduled request and its one-day period in place, and runs wait for a connected
     * network.
     */
    private fun initWorkManager() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            LogsWorker::class.java.name,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(LogsWorker::class.java, 1, TimeUnit.DAYS)
                .setConstraints(constraints).build()
        )
    }

    override fun onCreate() {
        super.onCreate()
        if (BuildConfig.IS_DEBUGGING_ENABLED) {
            Timber.plant(Timber.DebugTree())
            SystemLogger.setSystemLogger(logger)
        }
        xtremepushConfigurator.create(this)
        setupRxJavaErrorHandler()
        datadogConfigurator.create()
        initWorkManager()
    }

    /**
     * WorkManager reads this when it initializes on demand, which routes creation of every worker
     * through workerFactory.
     */
    override fun getWorkManagerConfiguration() =
        Configuration.Builder().setWorkerFactory(workerFactory).build()

    private fun setupRxJavaErrorHandler() {
        // UndeliverableException errors are only recorded in Crashlytics, without crashing; any
        // other error goes to the current thread's uncaught exception handler and is dropped if
        // that handler is null.
        RxJavaPlugins.setErrorHandler { throwable: Throwable ->
            if (throwable is UndeliverableException) {
                FirebaseCrashlytics.getInstance().recordException(throwable)
            } else {
                with(Thread.currentThread()) {
                    uncaughtExceptionHandler?.uncaughtException(this, throwable)
                }
            }
        }
    }
}
