package sb;

import android.content.Context;

import wb.Logger2;

/**
 * Stand-in for the Xtremepush SDK's geofence controller (not served). Geofences need Google Play
 * services location, which the build does not have: starting only logs.
 */
public final class GeofenceController {
    private GeofenceController() {
    }

    public static void start(Context context) {
        Logger2.d("GeofenceController", "geofences not started: no Play services location");
    }
}
