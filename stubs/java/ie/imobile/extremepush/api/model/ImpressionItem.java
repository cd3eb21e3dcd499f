package ie.imobile.extremepush.api.model;

/** Stand-in for the Xtremepush SDK's impression (not served): a campaign seen, with its time (s). */
public final class ImpressionItem {
    public final long timestamp;
    public final String campaignId;
    public final String pushId;

    public ImpressionItem(long timestamp, String campaignId, String pushId) {
        this.timestamp = timestamp;
        this.campaignId = campaignId;
        this.pushId = pushId;
    }
}
