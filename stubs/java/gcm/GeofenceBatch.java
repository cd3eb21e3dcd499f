package gcm;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Xtremepush SDK's batch of geofences being added (not served). */
public final class GeofenceBatch {
    public final List<Object> fences = new ArrayList<>();
}
