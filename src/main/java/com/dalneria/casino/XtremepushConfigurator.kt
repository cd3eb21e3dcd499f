/*
 * Configures the push library only for the production flavor; other flavors do nothing. It builds
 * a PushConnector.PushConfig, copies its geo flag and notification channel name into "gcmlib_pref"
 * along with a fixed false beacon flag, then registers the connector's activity lifecycle
 * listener. Several activities are excluded by their simple names. RushApplication.onCreate calls
 * create.
 */
package com.dalneria.casino

import android.app.Application
import android.content.Context

class XtremepushConfigurator {

    /**
     * Exact string comparison against the flavor name, so any other flavor skips all setup.
     */
    private fun hasXtremepush() =
        BuildConfig.FLAVOR == PRODUCTION_FLAVOR

    fun create(application: Application) {
        if (hasXtremepush()) {
            ob.PushConnector.config = ob.PushConnector.PushConfig().apply {
                startSession = true
                inAppEnabled = true
                // Geo follows the HAS_GEOCOMPLY build flag, and library logs follow the debugging
                // flag.
                geoEnabled = BuildConfig.HAS_GEOCOMPLY
                requestPermissions = false
                icon = "ic_notify_inverse"
                showForegroundNotifications = true
                logsEnabled = BuildConfig.IS_DEBUGGING_ENABLED
            }.also {
                // store the push settings in the library's shared preferences
                val geoContext = application.applicationContext
                val geoEnabled = it.geoEnabled
                // Each preference write runs only when wb.DeviceStore.isValid returns true for the
                // context; otherwise that key is left as it was.
                if (wb.DeviceStore.isValid(geoContext)) {
                    geoContext.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit()
                        .putBoolean("geo_enabled", geoEnabled).apply()
                }
                val beaconContext = application.applicationContext
                // beacon_enabled is always written as false, whatever the config holds.
                if (wb.DeviceStore.isValid(beaconContext)) {
                    beaconContext.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit()
                        .putBoolean("beacon_enabled", false).apply()
                }
                it.silentNotifications!!
                // The channel name is not set in the apply block, so whatever value PushConfig
                // already holds is stored.
                val channelName = it.notificationChannelName
                val channelContext = application.applicationContext
                if (wb.DeviceStore.isValid(channelContext)) {
                    channelContext.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit()
                        .putString("SHARED_NOTIFICATION_CHANNEL_NAME", channelName).apply()
                }
            }
            application.registerActivityLifecycleCallbacks(ob.PushConnector.ActivityLifecycleListener().apply {
                // This exclusion is made while the listener is built, before it is registered; the
                // two below are made after registration.
                ob.PushConnector.excludeActivity("LocationDialogActivity")
            })
            gcm.ConnectionManager.pinningEnabled = false
            ob.PushConnector.excludeActivity("SelectCageActivity")
            ob.PushConnector.excludeActivity("RouteActivity")
        }
    }

    companion object {
        private const val PRODUCTION_FLAVOR = "production"
    }
}
