/*
 * Dispatches a view click to one of two static handlers, chosen by kind, passing three stored
 * objects cast to the parameter types of that handler.
 */
package com.dalneria.casino;

import android.app.AlertDialog;
import android.view.View;

import com.dalneria.security.authentication.PlayerCredentials;
import com.dalneria.selectcage.presentation.CageListItem;
import com.dalneria.selectcage.presentation.JurViewHolder;

import md.l_2;
import md.p_2;

// Routes a click to the handler selected by kind.
public final class DispatchClickListener implements View.OnClickListener {

    public final int kind;

    public final Object target;

    public final Object payload;

    /**
     * Third handler argument: an AlertDialog for kind 0 and an l_2 for any other kind.
     */
    public final Object extra;

    public DispatchClickListener(Object target, Object payload, Object extra, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 reaches the positive-button handler. Every other value, not just 1, goes to
        // the item-click handler, where target must be a CageListItem rather than a
        // BiometricManager.
        switch (kind) {
            case 0:
                BiometricManager.onPositiveButtonClick((BiometricManager) target, (PlayerCredentials) payload, (AlertDialog) extra, view);
                return;
            default:
                JurViewHolder.onItemClick((CageListItem) target, (p_2) payload, (l_2) extra, view);
                return;
        }
    }
}
