/*
 * Location listener that routes permission requests and location-check triggers from the location
 * service to the home fragment.
 */
package com.dalneria.casino

import com.dalneria.service.OnGeoComplyLocationListener

/**
 * Geo Comply location listener
 *
 * @property homeFragment HomeFragment
 */
private class GeoComplyLocationListener(private val homeFragment: HomeFragment) : OnGeoComplyLocationListener {
    override fun onAskForLocationPermissions(rationaleMessage: String) = homeFragment.askForLocationPermissions(rationaleMessage)

    override fun onTriggerGeoLocationWithCheck(withCheckToConfirmLocation: Boolean) {
        // The trigger reason comes from the fragment's current state, not from the caller.
        homeFragment.triggerGeoLocationWithCheck(homeFragment.geolocationTriggerReason, withCheckToConfirmLocation)
    }
}
