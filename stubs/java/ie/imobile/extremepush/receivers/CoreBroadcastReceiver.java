package ie.imobile.extremepush.receivers;

import android.content.Context;
import android.content.pm.PackageManager;

/** Stand-in for the Xtremepush SDK's receiver checks (not served). */
public final class CoreBroadcastReceiver {
    private CoreBroadcastReceiver() {
    }

    /** The SDK's background work needs nothing beyond the app here. */
    public static boolean isServiceAvailable(Context context) {
        return context != null;
    }

    public static boolean isBeaconSupported(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }
}
