/*
 * Binds the item_jurisdiction_title layout, a FrameLayout with a single required TextView,
 * tv_description. bind makes one lookup, and if it fails it throws a NullPointerException carrying
 * that id's resource name. With only one child to find, there is no labeled block.
 */
package com.dalneria.casino.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalneria.casino.R;

public final class ItemJurisdictionTitleBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDescription;

  private ItemJurisdictionTitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJurisdictionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row is returned unattached and the layout_ attributes on
    // its root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJurisdictionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_jurisdiction_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJurisdictionTitleBinding bind(@NonNull View rootView) {
    int id = R.id.tv_description;
    TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvDescription == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when tv_description exists; the root must be a FrameLayout for this cast to
    // succeed.
    return new ItemJurisdictionTitleBinding((FrameLayout) rootView, tvDescription);
  }
}
