/*
 * Binds the activity_dev_settings layout, a CoordinatorLayout holding a RecyclerView and a
 * toolbar, to typed fields. Both inflate overloads end in bind. bind checks rv_dev_items first and
 * then toolbar, and returns a binding only if both exist.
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

public final class ActivityDevSettingsBinding {

    private final CoordinatorLayout rootView;

    public final RecyclerView rvDevItems;

    public final Toolbar toolbar;

    private ActivityDevSettingsBinding(CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, Toolbar toolbar) {
        this.rootView = coordinatorLayout;
        this.rvDevItems = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * The root is cast to CoordinatorLayout without a check. A failed lookup throws
     * NullPointerException with the resource name of the id last tried, so a missing RecyclerView
     * is reported before the toolbar is checked.
     */
    public static ActivityDevSettingsBinding bind(View view) {
        int id = R.id.rv_dev_items;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
            if (toolbar != null) {
                return new ActivityDevSettingsBinding((CoordinatorLayout) view, recyclerView, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityDevSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * getRoot and getRootView return the same stored root; getRoot only widens the type to View.
     */
    public View getRoot() {
        return getRootView();
    }

    public CoordinatorLayout getRootView() {
        return this.rootView;
    }

    public static ActivityDevSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The one-argument inflate passes null and false, leaving the view detached. With attachToParent true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.activity_dev_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
