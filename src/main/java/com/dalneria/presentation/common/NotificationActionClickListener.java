/*
 * Shared click listener whose kind picks one of two targets. Kind 0 passes an Action to the alert
 * dialog's action handler. Any other kind forwards the stored receiver and value to u10.e.
 */
package com.dalneria.presentation.common;

import android.view.View;

import com.dalneria.notification.model.Action;
import com.garsavex.sdk.internal.u10;

import md.l_2;

import nd.v_2;

public final class NotificationActionClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as Object so one class can hold either target pair. The casts in onClick fail if the
     * kind does not match the stored types.
     */
    public final Object receiver;
    public final Object value;

    public NotificationActionClickListener(Object receiver, Object value, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.value = value;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AlertNotificationDialog.onActionButtonClick((AlertNotificationDialog) this.receiver, (Action) this.value, view);
                return;
            default:
                u10.e((l_2) this.receiver, (v_2) this.value, view);
                return;
        }
    }
}
