package com.dalneria.repository

import com.dalneria.error.AppErrorUnknown
import com.dalneria.handler.TimeHandler
import com.dalneria.network.api.GeolocationServiceFactory
import com.dalneria.network.model.LicenseResponse
import dc.j_2
import java.util.Objects
import oc.f_2
import oc.m_2
import q9.UserInfo

/**
 * Keeps one license per kind, primary or supplementary, and reuses it until it expires. The
 * license is fetched again when it is missing or expired.
 */
class GeoComplyLicenseRepository(
    private val geolocationServiceFactory: GeolocationServiceFactory,
    private val userSessionDataCache: UserInfo
) {
    private var geoComplyLicense: LicenseResponse? = null
    private var geoComplyLicenseSupplementary: LicenseResponse? = null

    /**
     * A null or blank session id fails at once with no request. getLicense is passed the inverse
     * of isSupplementary.
     */
    private fun fetchLicense(isSupplementary: Boolean): j_2<String> {
        val sessionId = userSessionDataCache.sessionId
        return if (sessionId.isNullOrBlank()) f_2(
            ic.a_2.e_2<String>(
                IllegalStateException("sessionId is null")
            )
        )
        else geolocationServiceFactory.getLicense(sessionId, !isSupplementary).d { response ->
            if (response.responseCode == "OK") {
                // The license is cached only on an OK response. Any other code fails with
                // AppErrorUnknown and leaves the cache unchanged.
                if (isSupplementary) geoComplyLicenseSupplementary = response
                else geoComplyLicense = response
                m_2(Objects.requireNonNull(response.license, "item is null"))
            } else f_2(ic.a_2.e_2<String>(AppErrorUnknown()))
        }
    }

    private fun getGeoComplyLicensePrimary(): j_2<String> = (
        geoComplyLicense?.let { data ->
            if ((data.expires.time - TimeHandler.cageDate.time) <= 0) {
                geoComplyLicense = null
                fetchLicense(false)
            } else m_2(Objects.requireNonNull(data.license, "item is null"))
        }
        ) ?: fetchLicense(false)

    private fun getGeoComplyLicenseSupplementary(): j_2<String> = (
        geoComplyLicenseSupplementary?.let { data ->
            if ((data.expires.time - TimeHandler.cageDate.time) <= 0) {
                geoComplyLicenseSupplementary = null
                fetchLicense(true)
            } else m_2(Objects.requireNonNull(data.license, "item is null"))
        }
        ) ?: fetchLicense(true)

    /**
     * The next request of either kind will fetch a new license.
     */
    fun clear() {
        geoComplyLicense = null
        geoComplyLicenseSupplementary = null
    }

    fun getGeoComplyLicense(isSupplementary: Boolean): j_2<String> = when (isSupplementary) {
        true -> getGeoComplyLicenseSupplementary()
        else -> getGeoComplyLicensePrimary()
    }
}
