package ie.imobile.extremepush.api.model.events;

import ie.imobile.extremepush.api.model.Message;

/** Stand-in for the Xtremepush SDK's button click data (not served). */
public final class WebViewEventData {
    public final Message pm;
    public final String button;
    public final int open;
    public final boolean inboxMessage;

    public WebViewEventData(Message pm, String button, int open, boolean inboxMessage) {
        this.pm = pm;
        this.button = button;
        this.open = open;
        this.inboxMessage = inboxMessage;
    }
}
