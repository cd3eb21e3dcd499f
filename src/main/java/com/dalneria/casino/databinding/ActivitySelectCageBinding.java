package com.dalneria.casino.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.dalneria.casino.R;

/**
 * Holds activity_select_cage, which also needs only nav_host_fragment.
 */
public final class ActivitySelectCageBinding {

    private final ConstraintLayout rootView;

    public final FragmentContainerView navHostFragment;

    private ActivitySelectCageBinding(ConstraintLayout constraintLayout, FragmentContainerView fragmentContainerView) {
        this.rootView = constraintLayout;
        this.navHostFragment = fragmentContainerView;
    }

    public static ActivitySelectCageBinding bind(View view) {
        // A missing nav_host_fragment ends in the NullPointerException below, which names that id.
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.nav_host_fragment);
        if (fragmentContainerView != null) {
            // The layout root must be a ConstraintLayout, or this cast throws.
            return new ActivitySelectCageBinding((ConstraintLayout) view, fragmentContainerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.nav_host_fragment)));
    }

    public static ActivitySelectCageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    public static ActivitySelectCageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated detached. It is added to viewGroup only when z is true, so viewGroup must then
        // be non-null.
        View viewInflate = layoutInflater.inflate(R.layout.activity_select_cage, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
