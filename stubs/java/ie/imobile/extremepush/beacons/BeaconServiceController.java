package ie.imobile.extremepush.beacons;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.util.Pair;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import pb.BeaconEvent;

/**
 * Stand-in for the Xtremepush SDK's beacon controller (not served). Commands (2 pause, 3 resume)
 * are taken off the queue; without Bluetooth scanning (see BeaconLocationReceiver) there is
 * nothing to run them on.
 */
public final class BeaconServiceController {
    private static final BeaconServiceController INSTANCE = new BeaconServiceController();

    public boolean started;
    public final List<Pair<Integer, BeaconEvent>> commandQueue = new ArrayList<>();
    public WeakReference<Context> contextRef;
    public Handler handler;
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            started = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            started = false;
        }
    };

    public static BeaconServiceController getInstance() {
        return INSTANCE;
    }

    public void processCommands() {
        commandQueue.clear();
    }
}
