/*
 * Binds the activity_logs layout, a CoordinatorLayout root with a logs RecyclerView and a toolbar,
 * to typed fields. inflate creates the view tree, and bind resolves the two children by id, in
 * that order, before building the binding.
 */
package com.dalneria.casino.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneria.casino.R;

public final class ActivityLogsBinding {

    private final CoordinatorLayout rootView;

    public final RecyclerView rvLogs;

    public final Toolbar toolbar;

    private ActivityLogsBinding(CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, Toolbar toolbar) {
        this.rootView = coordinatorLayout;
        this.rvLogs = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * rv_logs is checked first. If it is absent, the toolbar is never looked up and the
     * NullPointerException names rv_logs. The root must be a CoordinatorLayout because of the
     * unchecked cast.
     */
    public static ActivityLogsBinding bind(View view) {
        int id = R.id.rv_logs;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
            if (toolbar != null) {
                return new ActivityLogsBinding((CoordinatorLayout) view, recyclerView, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityLogsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the same root as getRootView, typed as View.
     */
    public View getRoot() {
        return getRootView();
    }

    public CoordinatorLayout getRootView() {
        return this.rootView;
    }

    public static ActivityLogsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null. The no-parent overload never attaches.
        View root = inflater.inflate(R.layout.activity_logs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
