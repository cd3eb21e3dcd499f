package ie.imobile.extremepush.api.model.events;

/** Stand-in for the Xtremepush SDK's event "offer redeemed in an in-app message" (not served). */
public final class WebViewRedeemEvent {
    public final String mActionId;

    public WebViewRedeemEvent(String actionId) {
        this.mActionId = actionId;
    }
}
