/*
 * Holds the views of one item_drawer_menu row: a FrameLayout root with an action_item
 * ConstraintLayout, a long and a short divider, an icon, a label and a badge text view. inflate
 * produces the row's views and passes the root to bind. bind finds all six children by id, in
 * order, before constructing the binding. The first missing one ends the search with a
 * NullPointerException naming it.
 */
package com.dalneria.casino.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalneria.casino.R;

public final class ItemDrawerMenuBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A separate container found by id under the root, distinct from the FrameLayout returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout actionItem;

  /**
   * Both dividers are typed as plain View, so bind applies no cast to them.
   */
  @NonNull
  public final View dividerLong;

  @NonNull
  public final View dividerShort;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvLabel;

  /**
   * Required like every other child: bind throws if tv_my_prizes_badge is absent from the layout.
   */
  @NonNull
  public final AppCompatTextView tvMyPrizesBadge;

  private ItemDrawerMenuBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout actionItem, @NonNull View dividerLong,
      @NonNull View dividerShort, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvMyPrizesBadge) {
    this.rootView = rootView;
    this.actionItem = actionItem;
    this.dividerLong = dividerLong;
    this.dividerShort = dividerShort;
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
    this.tvMyPrizesBadge = tvMyPrizesBadge;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the row the parent's layout params, while
    // attachment happens only in the explicit addView below.
    View root = inflater.inflate(R.layout.item_drawer_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerMenuBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action_item;
      ConstraintLayout actionItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionItem == null) {
        break missingId;
      }

      id = R.id.divider_long;
      View dividerLong = ViewBindings.findChildViewById(rootView, id);
      if (dividerLong == null) {
        break missingId;
      }

      id = R.id.divider_short;
      View dividerShort = ViewBindings.findChildViewById(rootView, id);
      if (dividerShort == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_my_prizes_badge;
      AppCompatTextView tvMyPrizesBadge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyPrizesBadge == null) {
        break missingId;
      }

      // Only reached with all six children non-null; the root cast requires a FrameLayout.
      return new ItemDrawerMenuBinding((FrameLayout) rootView, actionItem, dividerLong, dividerShort,
          ivIcon, tvLabel, tvMyPrizesBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
