/*
 * Binds one item_jurisdiction row: a ConstraintLayout root with a link icon and two text views for
 * a brand name and a title. The static inflate methods produce the view tree and hand it to bind.
 * bind resolves the three children by id in a fixed order and reports the first absent one by its
 * resource name.
 */
package com.dalneria.casino.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalneria.casino.R;

public final class ItemJurisdictionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView rather than AppCompatImageView, so the cast in bind accepts any ImageView
   * subclass.
   */
  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final TextView tvJurisdictionBrandName;

  @NonNull
  public final TextView tvJurisdictionTitle;

  private ItemJurisdictionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLink,
      @NonNull TextView tvJurisdictionBrandName, @NonNull TextView tvJurisdictionTitle) {
    this.rootView = rootView;
    this.ivLink = ivLink;
    this.tvJurisdictionBrandName = tvJurisdictionBrandName;
    this.tvJurisdictionTitle = tvJurisdictionTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJurisdictionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJurisdictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent.addView below needs a non-null parent, so callers that
    // attach must pass one.
    View root = inflater.inflate(R.layout.item_jurisdiction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJurisdictionBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_link;
      ImageView ivLink = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.tv_jurisdiction_brand_name;
      TextView tvJurisdictionBrandName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJurisdictionBrandName == null) {
        break missingId;
      }

      id = R.id.tv_jurisdiction_title;
      TextView tvJurisdictionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJurisdictionTitle == null) {
        break missingId;
      }

      // All three children are non-null here; a root that is not a ConstraintLayout fails this
      // cast.
      return new ItemJurisdictionBinding((ConstraintLayout) rootView, ivLink, tvJurisdictionBrandName,
          tvJurisdictionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
