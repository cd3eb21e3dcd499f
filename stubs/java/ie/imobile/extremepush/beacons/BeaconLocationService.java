package ie.imobile.extremepush.beacons;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Stand-in for the Xtremepush SDK's beacon service (not served); see BeaconLocationReceiver. */
public final class BeaconLocationService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
