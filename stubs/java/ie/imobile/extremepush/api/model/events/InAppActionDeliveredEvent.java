package ie.imobile.extremepush.api.model.events;

import ie.imobile.extremepush.api.model.Message;

/** Stand-in for the Xtremepush SDK's event "in-app message shown" (not served). */
public final class InAppActionDeliveredEvent {
    private final Message message;

    public InAppActionDeliveredEvent(Message message) {
        this.message = message;
    }

    public Object getData() {
        return message;
    }
}
