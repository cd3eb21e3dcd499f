package gcm;

import android.content.Context;

/** Stand-in for the Xtremepush SDK's retry task (not served): sends the same device update again. */
public final class RetryRunnable implements Runnable {
    public final DeviceUpdateHandler handler;

    public RetryRunnable(DeviceUpdateHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        Context context = handler.contextRef.get();
        if (context == null) {
            return;
        }
        // Sent at once, not queued: the queue may still be held by this very update.
        EventDispatcher.getInstance().busy = new EventDispatcher.DeviceUpdateRequest(context, handler).send();
    }
}
