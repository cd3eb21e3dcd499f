package pb;

/** Stand-in for the Xtremepush SDK's beacon command event (not served): nothing reads its fields. */
public final class BeaconEvent {
    public BeaconEvent(String id, String major, String minor) {
    }
}
