package com.dalneria.service

import com.dalneria.logging.domain.model.LogLevel
import com.dalneria.network.model.GeoPackageResponse

/**
 * Implementers must handle a null result, since onEventForPortal lets callers omit it.
 */
interface OnGeoComplyServiceListener {
    /**
     * Notify through app
     * @param event - event for a Portal app
     * @param result - geo package response, if any
     */
    fun onEventForPortal(event: String, success: Boolean, result: GeoPackageResponse? = null)

    /**
     * Log any message
     */
    fun onLog(level: LogLevel, message: String)
}
