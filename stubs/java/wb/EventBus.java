package wb;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * Stand-in for the Xtremepush SDK's event bus (not served): one Otto bus; handlers are the
 * methods annotated with Otto's @Subscribe. Unregistering an object that is not registered is
 * ignored.
 */
public final class EventBus {
    private static final EventBus INSTANCE = new EventBus();
    private final Bus bus = new Bus(ThreadEnforcer.ANY);

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        try {
            bus.register(subscriber);
        } catch (IllegalArgumentException alreadyRegistered) {
            // Otto refuses a second registration of the same handlers; the first one stands.
        }
    }

    public void unregister(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        try {
            bus.unregister(subscriber);
        } catch (IllegalArgumentException notRegistered) {
            // nothing to remove
        }
    }

    public void post(Object event) {
        bus.post(event);
    }
}
