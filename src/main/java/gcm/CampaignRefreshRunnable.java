/*
 * Re-runs registration through RegistrationManager for the holder's context, and does nothing once
 * that weakly held context has been collected.
 */
package gcm;

import android.content.Context;

public final class CampaignRefreshRunnable implements Runnable {
    public final RegisterOnServerHandler holder;

    public CampaignRefreshRunnable(RegisterOnServerHandler holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        Context context = this.holder.contextRef.get();
        if (context == null) {
            return;
        }
        RegistrationManager.register(context, this.holder);
    }
}
