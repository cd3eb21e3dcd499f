/*
 * Runs as a bound service that submits geopackets for the current session, reports each result to
 * the service listener and schedules the next geolocation on a main-thread handler. onCreate
 * registers for connectivity changes and loads the geolocation configuration. The nextBy of each
 * geopackage result feeds scheduleInterval, which keeps at most one pending Runnable per kind
 * (primary or supplementary) in intervals. A recheck that fires offline parks its kind in
 * dueWhileOffline until onConnectionRestored replays it. Online, it either asks the location
 * listener for a geolocation or reports that location services are off.
 */
package com.dalneria.service

import android.content.Intent
import android.location.LocationManager
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.location.LocationManagerCompat
import com.dalneria.analytics.GeoComplyAnalytics
import com.dalneria.data.configuration.entities.GeoLocationConfigurationResponse
import com.dalneria.data.configuration.repository.ConfigurationServiceFactoryImpl
import com.dalneria.domain.session.UserInfo
import com.dalneria.logging.domain.model.LogLevel
import com.dalneria.network.api.GeolocationServiceFactory
import com.dalneria.network.listeners.ConnectionStateTracker
import com.dalneria.network.model.GeoPackageRequest
import com.dalneria.network.model.GeoPackageResponse
import com.dalneria.stringresource.StringResourceKey
import com.dalneria.stringresource.repository.StringResourceRepository
import com.dalneria.technicalerror.repository.TechnicalErrorRepository
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject

/**
 * Bound by HomeFragment while it shows the portal. It submits the geopackets the GeoComply client
 * produces (`POST service/geolocation/geopackage`) and tells the portal the result through
 * [OnGeoComplyServiceListener]; it keeps the geolocation interval: the next geolocation is due at
 * the `nextBy` of the last result (earlier when `conf/geoLocation.json` enables the dynamic
 * interval), and is asked of HomeFragment through [OnGeoComplyLocationListener] once the device is
 * online and its location services are on.
 */
@AndroidEntryPoint
class GeoComplyService : Hilt_GeoComplyService(), ConnectionStateTracker.Callback {
    @Inject
    lateinit var geoComplyAnalytics: GeoComplyAnalytics
    @Inject
    lateinit var geolocationServiceFactory: GeolocationServiceFactory
    @Inject
    lateinit var configurationServiceFactory: ConfigurationServiceFactoryImpl
    @Inject
    lateinit var technicalErrorRepository: TechnicalErrorRepository
    @Inject
    lateinit var stringResourceRepository: StringResourceRepository
    @Inject
    lateinit var connectionStateTracker: ConnectionStateTracker
    @Inject
    lateinit var userSessionDataSource: UserInfo

    /**
     * The one binder handed to every client; getService gives the client this instance, so it can
     * call its public methods directly.
     */
    private val binder = GeoComplyBinder()
    /**
     * Rechecks run on the main looper, the same thread the Rx results are observed on, so
     * intervals is changed from one thread on those paths.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val compositeDisposable = CompositeDisposable()
    private var serviceListener: OnGeoComplyServiceListener? = null
    private var locationListener: OnGeoComplyLocationListener? = null
    private var geoLocationConfig = GeoLocationConfigurationResponse()
    /**
     * Zero means no request time is recorded yet, and the response log then shows "?" for the
     * elapsed time.
     */
    private var geolocationRequestedAt = 0L

    /** The pending recheck of each kind (key: isSupplementary), and those that fell due offline. */
    private val intervals = mutableMapOf<Boolean, Runnable>()
    /**
     * A set, so a kind that falls due more than once while offline is replayed only once.
     */
    private val dueWhileOffline = mutableSetOf<Boolean>()

    inner class GeoComplyBinder : Binder() {
        fun getService(): GeoComplyService = this@GeoComplyService
    }

    override fun onBind(intent: Intent): IBinder = binder

    override fun onCreate() {
        super.onCreate()
        connectionStateTracker.registerCallback(this)
        compositeDisposable.add(
            configurationServiceFactory.getGeoLocationConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::handleGeoLocationConfigResponse, ::handleGeoLocationConfigError)
        )
    }

    /**
     * Pending Runnables are removed first; otherwise the main-looper handler would still call
     * onIntervalDue after the service is destroyed.
     */
    override fun onDestroy() {
        stopInterval()
        connectionStateTracker.unregisterCallback(this)
        compositeDisposable.clear()
        super.onDestroy()
    }

    fun setOnGeoComplyServiceListener(listener: OnGeoComplyServiceListener?) {
        serviceListener = listener
    }

    fun setOnGeoComplyLocationListener(listener: OnGeoComplyLocationListener?) {
        locationListener = listener
    }

    private fun handleGeoLocationConfigResponse(config: GeoLocationConfigurationResponse) {
        geoLocationConfig = config
    }

    /** Without the file the interval is the plain nextBy. */
    private fun handleGeoLocationConfigError(error: Throwable) {
        serviceListener?.onLog(LogLevel.Warning, "geoLocation config not loaded: $error")
    }

    /** HomeFragment has asked the client for a geolocation; its geopacket is timed from here. */
    fun requestedGeolocation() {
        geolocationRequestedAt = System.currentTimeMillis()
    }

    /**
     * The request's second argument is true for primary packets and false for supplementary ones.
     * firstOrError keeps only the first emission and turns an empty stream into an error, which
     * goes to handleGeoPackageError.
     */
    fun sendGeoPackage(geopacket: String, isSupplementary: Boolean) {
        compositeDisposable.add(
            geolocationServiceFactory.submitGeoPackage(
                userSessionDataSource.sessionId, GeoPackageRequest(geopacket, !isSupplementary)
            )
                .firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { handleGeoPackageResponse(isSupplementary, it) },
                    { handleGeoPackageError(isSupplementary, it) }
                )
        )
    }

    private fun handleGeoPackageResponse(isSupplementary: Boolean, response: GeoPackageResponse) {
        // Seconds since requestedGeolocation; for example, 4500 ms gives 4.5. The start time is
        // not reset, so a later result measures from the same request unless a new one is made.
        val took = if (geolocationRequestedAt > 0) (System.currentTimeMillis() - geolocationRequestedAt) / 1000.0 else null
        serviceListener?.onLog(LogLevel.Debug,
            "geopackage ${response.responseCode}, nextBy ${response.nextBy}, ${took ?: "?"} s after the request (${kind(isSupplementary)})")
        serviceListener?.onEventForPortal(response.responseCode, isSupplementary, response)
        // A response without nextBy schedules nothing and leaves any pending recheck of this kind
        // in place.
        response.nextBy?.let { scheduleInterval(isSupplementary, it) }
    }

    private fun handleGeoPackageError(isSupplementary: Boolean, error: Throwable) {
        serviceListener?.onLog(LogLevel.Error, "geopackage request failed (${kind(isSupplementary)}): $error")
        technicalErrorRepository.submitGeoLocationTechnicalError(
            TechnicalErrorRepository.ERROR_CODE_GEOPACKAGE_REQUEST_FAIL, error.toString())
        // The portal gets APP_ERR_UNKNOWN with no response, and no new recheck is scheduled for
        // this kind.
        serviceListener?.onEventForPortal(RESPONSE_CODE_APP_ERR_UNKNOWN, isSupplementary)
    }

    /**
     * The next geolocation is due at nextBy. With the dynamic interval enabled, the entry with the
     * largest minNextBy (seconds) not above the time left moves it minGeoLocationDiff seconds earlier.
     */
    private fun scheduleInterval(isSupplementary: Boolean, nextBy: Date) {
        // Milliseconds until nextBy. This is negative when nextBy has passed, and the coerce below
        // turns that into an immediate post.
        var delay = nextBy.time - System.currentTimeMillis()
        if (geoLocationConfig.enableDynamicNextByAndroid) {
            // Example: with 600 s left and entries (minNextBy 300, diff 60) and (minNextBy 900,
            // diff 120), only the first qualifies, since 300000 <= 600000, so delay becomes 540000
            // ms. With no qualifying entry the delay is unchanged.
            geoLocationConfig.dynamicNextBy
                .filter { it.minNextBy * 1000 <= delay }
                .maxByOrNull { it.minNextBy }
                ?.let { delay -= it.minGeoLocationDiff * 1000 }
        }
        // Dropping the previous Runnable of this kind keeps a single pending recheck per kind; the
        // other kind's recheck is untouched.
        cancelInterval(isSupplementary)
        val recheck = Runnable {
            // Removed as it runs, so intervals holds only rechecks that are still pending.
            intervals.remove(isSupplementary)
            onIntervalDue(isSupplementary)
        }
        intervals[isSupplementary] = recheck
        handler.postDelayed(recheck, delay.coerceAtLeast(0))
    }

    private fun onIntervalDue(isSupplementary: Boolean) {
        if (!connectionStateTracker.isConnectionEstablished()) {
            dueWhileOffline += isSupplementary
            return
        }
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        if (LocationManagerCompat.isLocationEnabled(locationManager)) {
            // Nothing is rescheduled here; the next interval comes from the result of the
            // geopackage this geolocation produces.
            locationListener?.onTriggerGeoLocationWithCheck(isSupplementary)
        } else {
            serviceListener?.onLog(LogLevel.Warning, "geolocation due, location services off (${kind(isSupplementary)})")
            // With location services off, the error is recorded, the portal gets APP_ERR_LOCATION
            // and the user is prompted. No recheck is scheduled, so this kind stays idle until
            // another geopackage result.
            technicalErrorRepository.submitGeoLocationTechnicalError(
                TechnicalErrorRepository.ERROR_CODE_DENY_LOCATION_PERMISSION, "Location services disabled")
            serviceListener?.onEventForPortal(RESPONSE_CODE_APP_ERR_LOCATION, isSupplementary)
            locationListener?.onAskForLocationPermissions(
                stringResourceRepository.get(StringResourceKey.ANDROID_PROMPT_LOCATION_SERVICES))
        }
    }

    private fun cancelInterval(isSupplementary: Boolean) {
        intervals.remove(isSupplementary)?.let(handler::removeCallbacks)
    }

    /** No more rechecks (logout), until the next geopackage result. */
    fun stopInterval() {
        cancelInterval(false)
        cancelInterval(true)
        dueWhileOffline.clear()
    }

    override fun onConnectionRestored() {
        // Copied and cleared before replay, because onIntervalDue adds a kind back if the
        // connection has dropped again.
        val due = dueWhileOffline.toList()
        dueWhileOffline.clear()
        due.forEach(::onIntervalDue)
    }

    override fun onConnectionLost() = Unit

    private fun kind(isSupplementary: Boolean) = if (isSupplementary) "SUPPLEMENTARY" else "PRIMARY"

    companion object {
        private const val RESPONSE_CODE_APP_ERR_LOCATION = "APP_ERR_LOCATION"
        private const val RESPONSE_CODE_APP_ERR_UNKNOWN = "APP_ERR_UNKNOWN"
    }
}
