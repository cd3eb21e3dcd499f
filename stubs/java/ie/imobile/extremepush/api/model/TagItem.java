package ie.imobile.extremepush.api.model;

/** Stand-in for the Xtremepush SDK's tag (not served): a user attribute or tag with its time (s). */
public final class TagItem {
    public final long timestamp;
    public final String tag;
    public final String value;

    public TagItem(long timestamp, String tag, String value) {
        this.timestamp = timestamp;
        this.tag = tag;
        this.value = value;
    }
}
