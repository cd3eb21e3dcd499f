/*
 * Binds the activity_evaluate_script layout. Its ConstraintLayout root contains an app bar, an
 * evaluate button, a script text field with its TextInputLayout, and a toolbar. bind looks these
 * up one by one in a fixed order and returns a binding only when every one is present. Otherwise
 * it throws NullPointerException with the resource name of the first missing id. Both inflate
 * overloads produce the root and pass it to bind.
 */
package com.dalneria.casino.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalneria.casino.R;

public final class ActivityEvaluateScriptBinding {

    private final ConstraintLayout rootView;

    public final AppBarLayout appBar;

    public final MaterialButton btnEvaluate;

    /**
     * Refers to the same object as rootView. bind passes the root ConstraintLayout for both
     * constructor parameters, so container is the layout root and not a separate child.
     */
    public final ConstraintLayout container;

    public final TextInputEditText etScript;

    public final TextInputLayout tilScript;

    public final Toolbar toolbar;

    private ActivityEvaluateScriptBinding(ConstraintLayout constraintLayout, AppBarLayout appBarLayout, MaterialButton materialButton, ConstraintLayout constraintLayout2, TextInputEditText textInputEditText, TextInputLayout textInputLayout, Toolbar toolbar) {
        this.rootView = constraintLayout;
        this.appBar = appBarLayout;
        this.btnEvaluate = materialButton;
        this.container = constraintLayout2;
        this.etScript = textInputEditText;
        this.tilScript = textInputLayout;
        this.toolbar = toolbar;
    }

    public static ActivityEvaluateScriptBinding bind(View view) {
        int id = R.id.app_bar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = R.id.btn_evaluate;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (materialButton != null) {
                // The root is cast here, after the first two lookups. A root that is not a
                // ConstraintLayout fails with ClassCastException only when app_bar and
                // btn_evaluate were both found; otherwise the missing-view NullPointerException
                // comes first.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                id = R.id.et_script;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                if (textInputEditText != null) {
                    id = R.id.til_script;
                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                    if (textInputLayout != null) {
                        id = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                        if (toolbar != null) {
                            return new ActivityEvaluateScriptBinding(constraintLayout, appBarLayout, materialButton, constraintLayout, textInputEditText, textInputLayout, toolbar);
                        }
                    }
                }
            }
        }
        // For example, if et_script is missing, id was last set to R.id.et_script. That resource's
        // name appears in the message, and til_script and toolbar are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityEvaluateScriptBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    public static ActivityEvaluateScriptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind sees the layout root. The parent is added to
        // only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_evaluate_script, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
