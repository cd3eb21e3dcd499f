package com.dalneria.technicalerror.repository

import com.dalneria.database.dao.GeoComplyTechnicalErrorDao
import com.dalneria.database.entity.GeoComplyTechnicalError
import com.dalneria.network.api.GeolocationServiceFactory
import com.dalneria.network.model.TechnicalErrorRequest
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import session.UserInfo
import timber.log.Timber

class TechnicalErrorRepository(
    private val geolocationServiceFactory: GeolocationServiceFactory,
    private val geoComplyTechnicalErrorDao: GeoComplyTechnicalErrorDao,
    private val userSessionDataSource: UserInfo
) {

    /**
     * Starts disposed so the first sync's dispose() call is a no-op.
     */
    private var technicalErrorsDisposable: Disposable = Disposable.disposed()
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Sends every stored error for the current player as a bulk sync, and does nothing unless both
     * the session id and the player id are set.
     */
    fun handleNotSyncedTechnicalErrors() {
        val cagePlayerId = userSessionDataSource.getCagePlayerId()
        val sessionId = userSessionDataSource.getSessionId()
        if (!sessionId.isBlank() && !cagePlayerId.isBlank()) {
            // Cancels any running sync first so the same stored rows are not sent twice in
            // parallel.
            technicalErrorsDisposable.dispose()
            technicalErrorsDisposable =
                geoComplyTechnicalErrorDao.getAllFor(cagePlayerId)
                    .flatMapIterable { it }
                    .flatMapCompletable { geoComplyTechnicalError ->
                        val sendRequest = if (!sessionId.isBlank()) {
                            // Each error is resent with its stored timestamp, not the time of this
                            // sync.
                            geolocationServiceFactory.sendTechnicalError(
                                sessionId, TechnicalErrorRequest(
                                    date = Date(geoComplyTechnicalError.timestamp),
                                    errorCode = geoComplyTechnicalError.errorCode,
                                    errorDescription = geoComplyTechnicalError.errorDescription,
                                    bulkSync = "true"
                                )
                            )
                        } else {
                            Completable.error(IllegalStateException("Session id is empty"))
                        }
                        // A stored error is only deleted once it was sent; failures are kept for the next sync
                        sendRequest
                            .doOnComplete {
                                geoComplyTechnicalErrorDao.delete(geoComplyTechnicalError)
                            }
                            .onErrorComplete()
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { Timber.d("Done observing technical errors") },
                        {
                            Timber.e(it, "error observing technical errors database.")
                        }
                    )
            // Tracked so clear() also stops a sync that is still running.
            compositeDisposable.add(technicalErrorsDisposable)
        }
    }

    /**
     * Sends one error live; if the request fails, the error is stored under the player id for a
     * later bulk sync.
     */
    fun submitGeoLocationTechnicalError(errorCode: String, errorDescription: String) {
        val cagePlayerId = userSessionDataSource.getCagePlayerId()
        val sessionId = userSessionDataSource.getSessionId()
        if (!sessionId.isBlank() && !cagePlayerId.isBlank()) {
            // Read once so a stored row keeps the same date that was sent.
            val currentDate = Date()
            compositeDisposable.add(
                geolocationServiceFactory.sendTechnicalError(
                    sessionId,
                    TechnicalErrorRequest(
                        date = currentDate,
                        errorCode = errorCode,
                        errorDescription = errorDescription,
                        bulkSync = "false"
                    )
                )
                    .doOnError {
                        // Runs in doOnError, so the failure still reaches the subscriber and is
                        // logged.
                        geoComplyTechnicalErrorDao.insertAll(
                            GeoComplyTechnicalError(
                                timestamp = currentDate.time,
                                errorCode = errorCode,
                                errorDescription = errorDescription,
                                customerId = cagePlayerId
                            )
                        )
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { Timber.d("Technical error sent") },
                        {
                            Timber.e(it, "Technical error sending error")
                        }
                    )
            )
        }
    }

    /**
     * clear() rather than dispose() keeps the container usable, so later calls still run.
     */
    fun clear() {
        compositeDisposable.clear()
    }

    companion object {

        const val ERROR_CODE_DENY_LOCATION_PERMISSION = "9001"
        const val ERROR_CODE_LICENSE_REQUEST_FAIL = "9002"
        const val ERROR_CODE_GEOPACKAGE_REQUEST_FAIL = "9003"
        const val ERROR_CODE_GEOLOCATION_REQUEST_ERROR = "9005"
    }
}
