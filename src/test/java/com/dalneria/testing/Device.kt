package com.dalneria.testing

import android.content.ComponentName
import android.content.Intent
import com.dalneria.service.GeoComplyService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The device runs the bound GeoComply service that the main screen binds to. */
fun bindGeoComplyService() {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, GeoComplyService::class.java),
        Robolectric.buildService(GeoComplyService::class.java).create().get().onBind(Intent()))
}
