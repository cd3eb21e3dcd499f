package com.dalneria.casino

import android.app.Application

class XtremepushConfigurator {

    private fun hasXtremepush() =
        BuildConfig.FLAVOR == PRODUCTION_FLAVOR

    fun create(application: Application) {
        if (hasXtremepush()) {
            ob.f_2.n = ob.f_2.a_2().apply {
                c = true
                g = true
                j = BuildConfig.HAS_GEOCOMPLY
                z = false
                y = "ic_notify_inverse"
                C = true
                f = BuildConfig.IS_DEBUGGING_ENABLED
            }.also {
                // store the push settings in the library's shared preferences
                val geoContext = application.applicationContext
                val geoEnabled = it.j
                if (wb.o_2.a(geoContext)) {
                    geoContext.getSharedPreferences("gcmlib_pref", 0).edit()
                        .putBoolean("geo_enabled", geoEnabled).apply()
                }
                val beaconContext = application.applicationContext
                if (wb.o_2.a(beaconContext)) {
                    beaconContext.getSharedPreferences("gcmlib_pref", 0).edit()
                        .putBoolean("beacon_enabled", false).apply()
                }
                it.I!!
                val channelName = it.H
                val channelContext = application.applicationContext
                if (wb.o_2.a(channelContext)) {
                    channelContext.getSharedPreferences("gcmlib_pref", 0).edit()
                        .putString("SHARED_NOTIFICATION_CHANNEL_NAME", channelName).apply()
                }
            }
            application.registerActivityLifecycleCallbacks(ob.f_2.b_2().apply {
                ob.f_2.b("LocationDialogActivity")
            })
            tb.a_2.e = false
            ob.f_2.b("SelectCageActivity")
            ob.f_2.b("RouteActivity")
        }
    }

    companion object {
        private const val PRODUCTION_FLAVOR = "production"
    }
}
