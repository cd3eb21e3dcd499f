package pb;

/** Stand-in for the Xtremepush SDK's beacon command event (not served). */
public final class BeaconEvent {
    public final String id;
    public final String major;
    public final String minor;

    public BeaconEvent(String id, String major, String minor) {
        this.id = id;
        this.major = major;
        this.minor = minor;
    }
}
