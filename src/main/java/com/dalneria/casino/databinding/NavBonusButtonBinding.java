/*
 * Binds the nav_bonus_button layout: a ConstraintLayout root with three ImageViews, two TextViews
 * and a ProgressBar. bind resolves all six children by id before it builds the binding, so a
 * half-filled binding is never returned. Either inflate overload produces a detached root, adds it
 * to a parent if asked, and passes it to bind.
 */
package com.dalneria.casino.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalneria.casino.R;

public final class NavBonusButtonBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView arrowIv;

  public final ImageView bonusBadgeIv;

  public final TextView bonusBadgeTv;

  public final ProgressBar bonusPb;

  public final ImageView iconIv;

  public final TextView labelTv;

  private NavBonusButtonBinding(ConstraintLayout rootView, ImageView arrowIv, ImageView bonusBadgeIv,
      TextView bonusBadgeTv, ProgressBar bonusPb, ImageView iconIv, TextView labelTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.bonusBadgeIv = bonusBadgeIv;
    this.bonusBadgeTv = bonusBadgeTv;
    this.bonusPb = bonusPb;
    this.iconIv = iconIv;
    this.labelTv = labelTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Six lookups run in this order: arrow_iv, bonus_badge_iv, bonus_badge_tv, bonus_pb, icon_iv,
   * label_tv. Only the first null is reported. For example, with bonus_pb and label_tv both
   * absent, the exception names bonus_pb.
   */
  public static NavBonusButtonBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.arrow_iv;
      // findChildViewById searches the root's children, not the root itself, so each id here must
      // belong to a view inside the layout.
      ImageView arrowIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arrow_iv);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.bonus_badge_iv;
      ImageView bonusBadgeIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.bonus_badge_iv);
      if (bonusBadgeIv == null) {
        break missingId;
      }

      id = R.id.bonus_badge_tv;
      TextView bonusBadgeTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.bonus_badge_tv);
      if (bonusBadgeTv == null) {
        break missingId;
      }

      id = R.id.bonus_pb;
      // If a view with this id exists but is not a ProgressBar, the cast throws a
      // ClassCastException rather than the missing-view exception.
      ProgressBar bonusPb = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.bonus_pb);
      if (bonusPb == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_iv);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.label_tv;
      TextView labelTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_tv);
      if (labelTv == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout, and the children are passed in the same order they
      // were looked up.
      return new NavBonusButtonBinding((ConstraintLayout) rootView, arrowIv, bonusBadgeIv,
          bonusBadgeTv, bonusPb, iconIv, labelTv);
    }
    // id was last set before the failed lookup, so this resolves to that view's resource name, for
    // example the full name of bonus_badge_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static NavBonusButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NavBonusButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached, so its own root is what bind receives, whatever the caller
    // passes as parent.
    View root = inflater.inflate(R.layout.nav_bonus_button, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
