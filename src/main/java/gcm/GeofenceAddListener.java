/*
 * Completion listener for a geofence add request. On success it logs the batch size. When pending
 * locations exist, it promotes them to active locations if none are active yet, then clears the
 * fallback locations preference when DeviceStore.isValid passes. On failure it only logs, and any
 * exception is caught and logged so it does not escape the callback.
 */
package gcm;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ob.PushConnector;
import wb.DeviceStore;
import wb.Logger2;

public final class GeofenceAddListener implements OnCompleteListener<Void> {
    public final GeofenceBatch batch;

    public GeofenceAddListener(GeofenceBatch batch) {
        this.batch = batch;
    }

    @Override
    public void onComplete(Task<Void> task) {
        try {
            if (task.isSuccessful()) {
                Logger2.d("LocationsResponseHandler", this.batch.fences.size() + " geofences added");
                // Every DeviceStore call here reads the application context from
                // PushConnector.appContext at the moment of the call.
                if (DeviceStore.getPendingLocations(PushConnector.appContext.get()) != null) {
                    if (DeviceStore.getActiveLocations(PushConnector.appContext.get()) == null) {
                        DeviceStore.setActiveLocations(PushConnector.appContext.get(), DeviceStore.getPendingLocations(PushConnector.appContext.get()));
                    }
                    Context context = PushConnector.appContext.get();
                    if (DeviceStore.isValid(context)) {
                        SharedPreferences.Editor editor = context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit();
                        // Putting a null string removes the key from SharedPreferences.
                        editor.putString("SHARED_FALLBACK_LOCATIONS", null);
                        editor.apply();
                    }
                }
            } else {
                Logger2.d("LocationsResponseHandler", this.batch.fences.size() + " geofences not added");
            }
        } catch (Exception e) {
            Logger2.logError("LocationsResponseHandler", e);
        }
    }
}
