/*
 * Binds the activity_send_notification layout to typed fields. Its ConstraintLayout root holds an
 * app bar, a send button, two radio buttons, a radio group, a RecyclerView of parameters and a
 * toolbar. bind resolves these seven views in a fixed order, nesting each later lookup inside the
 * success of the one before. It returns a binding only when all are found. The inflate overloads
 * inflate the root detached and then call bind on it.
 */
package com.dalneria.casino.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.dalneria.casino.R;

public final class ActivitySendNotificationBinding {

    private final ConstraintLayout rootView;

    public final AppBarLayout appBarLayout;

    public final MaterialButton btnSend;

    /**
     * The binding stores only view references, not a selection, so the chosen notification type
     * must be read from these buttons or from rgNotificationType when needed.
     */
    public final MaterialRadioButton rbAlert;

    public final MaterialRadioButton rbToast;

    public final RadioGroup rgNotificationType;

    public final RecyclerView rvNotificationParams;

    public final Toolbar toolbar;

    private ActivitySendNotificationBinding(ConstraintLayout constraintLayout, AppBarLayout appBarLayout, MaterialButton materialButton, MaterialRadioButton materialRadioButton, MaterialRadioButton materialRadioButton2, RadioGroup radioGroup, RecyclerView recyclerView, Toolbar toolbar) {
        this.rootView = constraintLayout;
        this.appBarLayout = appBarLayout;
        this.btnSend = materialButton;
        this.rbAlert = materialRadioButton;
        this.rbToast = materialRadioButton2;
        this.rgNotificationType = radioGroup;
        this.rvNotificationParams = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * The lookup order is app_bar_layout, btn_send, rb_alert, rb_toast, rg_notification_type,
     * rv_notification_params, then toolbar. The first absent view ends the chain, so later ones
     * are never checked.
     */
    public static ActivitySendNotificationBinding bind(View view) {
        int id = R.id.app_bar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = R.id.btn_send;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (materialButton != null) {
                id = R.id.rb_alert;
                MaterialRadioButton materialRadioButton = (MaterialRadioButton) ViewBindings.findChildViewById(view, id);
                if (materialRadioButton != null) {
                    id = R.id.rb_toast;
                    MaterialRadioButton materialRadioButton2 = (MaterialRadioButton) ViewBindings.findChildViewById(view, id);
                    if (materialRadioButton2 != null) {
                        id = R.id.rg_notification_type;
                        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, id);
                        if (radioGroup != null) {
                            id = R.id.rv_notification_params;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (recyclerView != null) {
                                id = R.id.toolbar;
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                if (toolbar != null) {
                                    // The root is cast to ConstraintLayout only here, after all
                                    // seven lookups succeed. A wrong root type therefore shows up
                                    // as ClassCastException and not as the missing-view error.
                                    return new ActivitySendNotificationBinding((ConstraintLayout) view, appBarLayout, materialButton, materialRadioButton, materialRadioButton2, radioGroup, recyclerView, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with the first four views present but rg_notification_type missing, id
        // holds R.id.rg_notification_type and its resource name is added to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivitySendNotificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    public static ActivitySendNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the view is added to parent, which must then be non-null. The
        // one-argument overload leaves it detached.
        View root = inflater.inflate(R.layout.activity_send_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
