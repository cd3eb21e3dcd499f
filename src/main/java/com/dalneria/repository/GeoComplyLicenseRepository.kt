/*
 * Caches two license responses, primary and supplementary, fetched from the geolocation service
 * for the current session. getGeoComplyLicense chooses the slot. A slot returns its cached license
 * string while it is unexpired; otherwise it fetches a new one, and a successful fetch stores the
 * response in that slot. clear() empties both slots, so the next request for either slot fetches
 * again.
 */
package com.dalneria.repository

import com.dalneria.domain.session.UserInfo
import com.dalneria.error.AppErrorUnknown
import com.dalneria.handler.TimeHandler
import com.dalneria.network.api.GeolocationServiceFactory
import com.dalneria.network.model.LicenseResponse
import io.reactivex.rxjava3.core.Observable
import java.util.Objects

class GeoComplyLicenseRepository(
    private val geolocationServiceFactory: GeolocationServiceFactory,
    private val userSessionDataCache: UserInfo
) {
    private var geoComplyLicense: LicenseResponse? = null
    private var geoComplyLicenseSupplementary: LicenseResponse? = null

    /**
     * Fails without a network call when the session id is null or blank, and passes the
     * supplementary flag to getLicense inverted.
     */
    private fun fetchLicense(isSupplementary: Boolean): Observable<String> {
        val sessionId = userSessionDataCache.sessionId
        return if (sessionId.isNullOrBlank()) Observable.error(
                IllegalStateException("sessionId is null")
        )
        else geolocationServiceFactory.getLicense(sessionId, !isSupplementary).flatMap { response ->
            if (response.responseCode == "OK") {
                // The cache is written only when the returned Observable is subscribed and the
                // service answers OK.
                if (isSupplementary) geoComplyLicenseSupplementary = response
                else geoComplyLicense = response
                Observable.just(Objects.requireNonNull(response.license, "item is null"))
            } else Observable.error(AppErrorUnknown())
        }
    }

    private fun getGeoComplyLicensePrimary(): Observable<String> = (
        geoComplyLicense?.let { data ->
            if ((data.expires.time - TimeHandler.getCageDate().time) <= 0) {
                geoComplyLicense = null
                fetchLicense(false)
            } else Observable.just(Objects.requireNonNull(data.license, "item is null"))
        }
        ) ?: fetchLicense(false)

    private fun getGeoComplyLicenseSupplementary(): Observable<String> = (
        geoComplyLicenseSupplementary?.let { data ->
            if ((data.expires.time - TimeHandler.getCageDate().time) <= 0) {
                geoComplyLicenseSupplementary = null
                fetchLicense(true)
            } else Observable.just(Objects.requireNonNull(data.license, "item is null"))
        }
        ) ?: fetchLicense(true)

    fun clear() {
        geoComplyLicense = null
        geoComplyLicenseSupplementary = null
    }

    fun getGeoComplyLicense(isSupplementary: Boolean): Observable<String> = when (isSupplementary) {
        true -> getGeoComplyLicenseSupplementary()
        else -> getGeoComplyLicensePrimary()
    }
}
