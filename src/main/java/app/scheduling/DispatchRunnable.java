/*
 * Defers one of two calls until run. The constructor stores a target, three untyped arguments and
 * a selector, and run casts them to the types the chosen call expects. Selector 0 calls
 * DefaultScheduler.a with a transport context, schedule callback and event; any other value calls
 * j1_2.i with two strings and a payload. Arguments whose types do not match the selector fail with
 * ClassCastException only when run executes.
 */
package app.scheduling;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.garsavex.sdk.internal.af_2;
import com.garsavex.sdk.internal.j1_2;

public final class DispatchRunnable implements Runnable {
    public final Object context;
    public final Object callback;
    public final Object payload;
    public final Object scheduler;
    public final int instance;
    public DispatchRunnable(Object scheduler, Object context, Object callback, Object payload, int n) {
        this.instance = n;
        this.scheduler = scheduler;
        this.context = context;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The instance selects which target the arguments are dispatched to
        switch (this.instance) {
            case 0:
                DefaultScheduler.a((DefaultScheduler) this.scheduler, (TransportContext) this.context, (TransportScheduleCallback) this.callback, (EventInternal) this.payload);
                return;
            default:
                j1_2.i((j1_2) this.scheduler, (String) this.context, (String) this.callback, (af_2.a_2) this.payload);
        }
    }
}
