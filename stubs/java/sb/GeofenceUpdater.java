package sb;

/** Stand-in for the Xtremepush SDK's geofence updater (not served); see GeofenceController. */
public final class GeofenceUpdater {
    private static final GeofenceUpdater INSTANCE = new GeofenceUpdater();
    /** An update waiting for the next resume. */
    public static boolean pending;

    public static GeofenceUpdater getInstance() {
        return INSTANCE;
    }

    public static void update() {
        GeofenceController.start(null);
    }
}
