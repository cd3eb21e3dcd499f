package ie.imobile.extremepush.api.model.events;

import ie.imobile.extremepush.api.model.Message;

/**
 * Stand-in for the Xtremepush SDK's event "message button clicked" (not served), from an in-app
 * message or the inbox (inboxMessage).
 */
public final class WebViewActionButtonClickEvent {
    private final WebViewEventData data;

    public WebViewActionButtonClickEvent(String id, String url, String deeplink, String inapp, String button,
                                         int open, boolean inboxMessage, String payload) {
        Message message = new Message();
        message.id = id;
        message.url = url;
        message.deeplink = deeplink;
        message.inapp = inapp;
        this.data = new WebViewEventData(message, button, open, inboxMessage);
    }

    public Object getData() {
        return data;
    }
}
