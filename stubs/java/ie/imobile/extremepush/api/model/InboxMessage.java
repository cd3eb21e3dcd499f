package ie.imobile.extremepush.api.model;

/** Stand-in for the Xtremepush SDK's inbox event (not served): the inbox page, or null. */
public final class InboxMessage {
    public final String mInbox;

    public InboxMessage(String inbox) {
        this.mInbox = inbox;
    }
}
