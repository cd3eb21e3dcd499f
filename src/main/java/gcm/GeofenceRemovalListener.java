/*
 * Completion listener for a geofence removal request that only logs how many entries pendingFences
 * holds and whether removal succeeded, catching and logging any exception.
 */
package gcm;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

import wb.Logger2;

public final class GeofenceRemovalListener implements OnCompleteListener<Void> {
    /**
     * Raw list; only its size is used.
     */
    public final List pendingFences;

    public GeofenceRemovalListener(ArrayList pendingFences) {
        this.pendingFences = pendingFences;
    }

    @Override
    public void onComplete(Task<Void> task) {
        try {
            if (task.isSuccessful()) {
                Logger2.d("LocationsResponseHandler", this.pendingFences.size() + " geofences removed");
                return;
            }
            Logger2.d("LocationsResponseHandler", this.pendingFences.size() + " geofences not removed");
        } catch (Exception e) {
            Logger2.logError("LocationsResponseHandler", e);
        }
    }
}
