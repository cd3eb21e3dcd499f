/*
 * Service listener that serializes a geo package response to JSON for the portal and sends service
 * log messages to the fragment's logger under the location tag.
 */
package com.dalneria.casino

import com.dalneria.logging.domain.model.LogLevel
import com.dalneria.logging.domain.model.LogTag
import com.dalneria.network.model.GeoPackageResponse
import com.dalneria.service.OnGeoComplyServiceListener

/**
 * Geo Comply service listener
 *
 * @property homeFragment HomeFragment
 */
private class GeoComplyServiceListener(private val homeFragment: HomeFragment) : OnGeoComplyServiceListener {
    override fun onEventForPortal(event: String, status: Boolean, response: GeoPackageResponse?) {
        // A null response becomes an empty string, so the portal always receives a string payload.
        val geoPackJson = response?.let { homeFragment.moshi.adapter(GeoPackageResponse::class.java).toJson(response) }
            ?: ""
        homeFragment.sendPortalGeoResponse(event, status, geoPackJson)
    }

    override fun onLog(logLevel: LogLevel, logValue: String) = homeFragment.logger.log(logLevel, LogTag.LOCATION, logValue)
}
