/*
 * Binds the item_outlined_et layout: a ConstraintLayout root holding a TextInputLayout and a
 * TextInputEditText. Both are found by id in bind, which either inflate overload calls on the
 * freshly inflated root. Any binding returned carries both fields non-null, and a missing field
 * raises a NullPointerException that names its resource.
 */
package com.dalneria.casino.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalneria.casino.R;

public final class ItemOutlinedEtBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextInputEditText etParam;

  public final TextInputLayout tilParam;

  private ItemOutlinedEtBinding(ConstraintLayout rootView, TextInputEditText etParam,
      TextInputLayout tilParam) {
    this.rootView = rootView;
    this.etParam = etParam;
    this.tilParam = tilParam;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemOutlinedEtBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // et_param is looked up before til_param, so the error names et_param when both are missing,
      // even though the edit text sits inside the layout.
      id = R.id.et_param;
      TextInputEditText etParam = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.et_param);
      if (etParam == null) {
        break missingId;
      }

      id = R.id.til_param;
      TextInputLayout tilParam = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.til_param);
      if (tilParam == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ItemOutlinedEtBinding((ConstraintLayout) rootView, etParam, tilParam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemOutlinedEtBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemOutlinedEtBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The result is detached here and added to parent only when attachToParent is true. That case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_outlined_et, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
