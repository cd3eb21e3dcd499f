/*
 * Binds the activity_select_cage layout, a ConstraintLayout root with one FragmentContainerView
 * under the id nav_host_fragment, to a typed field. inflate builds the tree and calls bind. bind
 * succeeds only if that container exists and otherwise throws NullPointerException with its
 * resource name.
 */
package com.dalneria.casino.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.dalneria.casino.R;

public final class ActivitySelectCageBinding {

    private final ConstraintLayout rootView;

    public final FragmentContainerView navHostFragment;

    private ActivitySelectCageBinding(ConstraintLayout constraintLayout, FragmentContainerView fragmentContainerView) {
        this.rootView = constraintLayout;
        this.navHostFragment = fragmentContainerView;
    }

    /**
     * Does no inflation itself, so it also works on a view that is already inflated. It only does
     * the lookup and casts the root to ConstraintLayout without a check.
     */
    public static ActivitySelectCageBinding bind(View view) {
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.nav_host_fragment);
        if (fragmentContainerView != null) {
            return new ActivitySelectCageBinding((ConstraintLayout) view, fragmentContainerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.nav_host_fragment)));
    }

    public static ActivitySelectCageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Same object as getRootView, widened to View.
     */
    public View getRoot() {
        return getRootView();
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    public static ActivitySelectCageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached. It is added to parent only when attachToParent is true, so parent must then
        // be non-null.
        View root = inflater.inflate(R.layout.activity_select_cage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
