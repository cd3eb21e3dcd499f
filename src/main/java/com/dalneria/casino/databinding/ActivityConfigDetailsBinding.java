/*
 * Holds typed references to the views of the activity_config_details layout: a save button, a
 * RecyclerView and a toolbar under a CoordinatorLayout root. inflate builds the layout and hands
 * its root to bind. bind looks up each child by id and builds the binding only when all of them
 * are found. The lookups run in a fixed order, and the first missing view ends the chain with a
 * NullPointerException naming that id's resource.
 */
package com.dalneria.casino.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dalneria.casino.R;

public final class ActivityConfigDetailsBinding {

    private final CoordinatorLayout rootView;

    public final MaterialButton btnSave;

    public final RecyclerView rvConfigDetails;

    public final Toolbar toolbar;

    private ActivityConfigDetailsBinding(CoordinatorLayout coordinatorLayout, MaterialButton materialButton, RecyclerView recyclerView, Toolbar toolbar) {
        this.rootView = coordinatorLayout;
        this.btnSave = materialButton;
        this.rvConfigDetails = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * The root view is cast to CoordinatorLayout without a check, so a root of another type throws
     * ClassCastException once all three lookups succeed.
     */
    public static ActivityConfigDetailsBinding bind(View view) {
        int id = R.id.btn_save;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (materialButton != null) {
            id = R.id.rv_config_details;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                if (toolbar != null) {
                    return new ActivityConfigDetailsBinding((CoordinatorLayout) view, materialButton, recyclerView, toolbar);
                }
            }
        }
        // id holds the last id tried, so the message names the first view that was not found. For
        // example, with btn_save present but rv_config_details absent, the recycler's id is
        // reported and the toolbar is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityConfigDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the same object as getRootView, widened to View.
     */
    public View getRoot() {
        return getRootView();
    }

    public CoordinatorLayout getRootView() {
        return this.rootView;
    }

    public static ActivityConfigDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the layout root and not the parent. When attachToParent is
        // true, parent must be non-null because it is added to it here.
        View root = inflater.inflate(R.layout.activity_config_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
