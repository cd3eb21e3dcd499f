/*
 * Callback interface for location permission prompts and geolocation trigger results.
 */
package com.dalneria.service

interface OnGeoComplyLocationListener {
    fun onAskForLocationPermissions(message: String)
    fun onTriggerGeoLocationWithCheck(successfulEnforce: Boolean)
}
