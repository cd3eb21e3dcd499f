package ie.imobile.extremepush.beacons;

import android.content.Context;

import wb.Logger2;

/**
 * Stand-in for the Xtremepush SDK's beacon scanner (not served). Bluetooth scanning is a device
 * part the build does not have; the app turns beacons off ("beacon_enabled" false).
 */
public final class BeaconLocationReceiver {
    private static final BeaconLocationReceiver INSTANCE = new BeaconLocationReceiver();
    public static Context appContext;

    public static BeaconLocationReceiver getInstance() {
        return INSTANCE;
    }

    public static void initialise(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void resetScan() {
    }

    public void startScanning() {
        Logger2.d("BeaconLocationReceiver", "beacon scanning is not available");
    }
}
