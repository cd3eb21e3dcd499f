/*
 * Dispatches a view click to one of five static handlers, chosen by kind, passing the stored
 * target and payload cast to the types each handler needs. The pairing differs by kind. For kind 2
 * the target is the view holder itself, while kinds 1 and 3 pass the adapter as target and the
 * holder or navigation item as payload.
 */
package com.dalneria.casino;

import android.app.AlertDialog;
import android.view.View;

import com.dalneria.dev_settings.DevSettingsAdapter;
import com.dalneria.logging.presentation.LogAdapter;
import com.dalneria.logging.presentation.LogPresentation;
import com.dalneria.presentation.drawermenu.DrawerMenuRecyclerViewAdapter;
import com.garsavex.sdk.internal.l6_2;

// Routes a click to the handler selected by kind.
public final class MultiClickListener implements View.OnClickListener {

    public final int kind;

    public final Object target;

    public final Object payload;

    public MultiClickListener(Object target, Object payload, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Kind 4 and any value outside 0 to 3 reach the default branch, so an unexpected kind is
        // not ignored: target is cast to l6_2, and the cast throws ClassCastException if target is
        // anything else.
        switch (kind) {
            case 0:
                BiometricManager.onNegativeButtonClick((BiometricManager) target, (AlertDialog) payload, view);
                return;
            case 1:
                DevSettingsAdapter.ViewHolder.onClick((DevSettingsAdapter) target, (DevSettingsAdapter.ViewHolder) payload, view);
                return;
            case 2:
                LogAdapter.LogViewHolder.onItemClick((LogAdapter.LogViewHolder) target, (LogPresentation) payload, view);
                return;
            case 3:
                DrawerMenuRecyclerViewAdapter.ViewHolder.handleItemClick((DrawerMenuRecyclerViewAdapter) target, (NavigationItem) payload, view);
                return;
            default:
                l6_2.i((l6_2) target, (l6_2.d_2) payload, view);
                return;
        }
    }
}
