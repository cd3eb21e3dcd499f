/*
 * Observer that hands each emitted value to one of two static SendNotificationActivity handlers,
 * picked by the kind fixed at construction.
 */
package com.dalneria.dev_settings.notification;

import androidx.lifecycle.Observer;

import java.util.List;

public final class SendNotificationObserver implements Observer {
    public final SendNotificationActivity activity;
    public final int kind;

    public SendNotificationObserver(SendNotificationActivity sendNotificationActivity, int kind) {
        this.kind = kind;
        this.activity = sendNotificationActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind 0 casts the value to a List for updateItems. Any other kind casts it to a String
        // for showMessageAndReturnToMain, so pairing a kind with the wrong value type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                SendNotificationActivity.updateItems(this.activity, (List) obj);
                return;
            default:
                SendNotificationActivity.showMessageAndReturnToMain(this.activity, (String) obj);
                return;
        }
    }
}
