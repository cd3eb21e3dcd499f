/*
 * Wraps one of two static actions on a SingleCallbackConnectionStateTracker as a Runnable, so
 * either can be posted or scheduled wherever a Runnable is expected; the action is picked by an
 * int fixed at construction.
 */
package com.dalneria.network.state;

public final class TrackerTask implements Runnable {
    public final int kind;
    public final SingleCallbackConnectionStateTracker tracker;

    /**
     * Takes the tracker first and the kind second, the reverse of the field order.
     */
    public TrackerTask(SingleCallbackConnectionStateTracker singlecallbackconnectionstatetracker, int kind) {
        this.kind = kind;
        this.tracker = singlecallbackconnectionstatetracker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // kind 0 runs the tracker's delayed task, any other kind the network callback's one
        switch (this.kind) {
            case 0:
                SingleCallbackConnectionStateTracker.runDelayedConnectionLost(this.tracker);
                return;
            default:
                // Negative values and any value above 0 all land here.
                SingleCallbackConnectionStateTracker$observeNetwork$callback$1.runOnLost(this.tracker);
                return;
        }
    }
}
