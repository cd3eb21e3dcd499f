/*
 * Dispatches a view click to one of five static handlers, chosen by the kind set at construction.
 * The stored target and payload are cast to the types that handler expects. Kinds 0 to 3 forward
 * straight to a handler, while the remaining branch runs the payload as a callback and then
 * changes the button's views. All three fields are final, so each instance stays bound to one
 * handler.
 */
package com.dalneria.casino;

import android.app.AlertDialog;
import android.view.View;

import com.dalneria.casino.databinding.FragmentHomeBinding;
import com.dalneria.selectcage.presentation.CageListItem;
import com.dalneria.selectcage.presentation.JurViewHolder;
import com.garsavex.sdk.internal.xa;
import com.garsavex.views.GarsavexButton;

import kotlin.jvm.functions.Function0;

import md.p_2;

import oa.e_2;

// Routes a click to the handler selected by kind.
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick, so it must match the runtime types of target and payload, or
     * the casts there throw ClassCastException.
     */
    public final int kind;

    public final Object target;

    public final Object payload;

    public ActionClickListener(Object target, Object payload, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // kind 4 and every unlisted value go to the GarsavexButton branch.
        switch (kind) {
            case 0:
                BiometricManager.onNeutralButtonClick((BiometricManager) target, (AlertDialog) payload, view);
                return;
            case 1:
                HomeFragment.onDevSettingsClick((FragmentHomeBinding) target, (HomeFragment) payload, view);
                return;
            case 2:
                JurViewHolder.onItemSelect((p_2) target, (CageListItem) payload, view);
                return;
            case 3:
                xa.b((xa) target, (e_2.a_2) payload, view);
                return;
            default:
                GarsavexButton button = (GarsavexButton) target;
                Function0 listener = (Function0) payload;
                // Runs the listener once and switches the button into its loading state
                if (button.isEnabled() && button.a == false) {
                    listener.invoke();
                    button.d.setBackground(button.g.c());
                    button.e.setIndeterminateDrawable(button.g.d());
                    // 8 is View.GONE and 0 is View.VISIBLE, so c and b are hidden and e is shown.
                    button.c.setVisibility(8);
                    button.b.setVisibility(8);
                    button.e.setVisibility(0);
                    button.a = true;
                }
        }
    }
}
