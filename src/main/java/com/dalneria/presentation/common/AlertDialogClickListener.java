/*
 * Routes a click on an alert dialog button back to AlertNotificationDialog, with one listener
 * class serving two buttons that are told apart by an integer kind.
 */
package com.dalneria.presentation.common;

import android.view.View;

public final class AlertDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertNotificationDialog dialog;

    public AlertDialogClickListener(AlertNotificationDialog alertNotificationDialog, int kind) {
        this.kind = kind;
        this.dialog = alertNotificationDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 selects the primary handler. Every other value, not only 1, falls through to the
        // secondary handler.
        switch (this.kind) {
            case 0:
                AlertNotificationDialog.onPrimaryButtonClick(this.dialog, view);
                return;
            default:
                AlertNotificationDialog.onSecondaryButtonClick(this.dialog, view);
                return;
        }
    }
}
