/*
 * Wraps the nav_myacc_button layout, a ConstraintLayout holding texts, images and a progress bar,
 * in an object whose final fields hold those child views. Both inflate overloads end in bind,
 * which looks up every child by id in a fixed order. bind builds the binding only when all are
 * found; otherwise it throws, naming the first id it could not find.
 */
package com.dalneria.casino.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalneria.casino.R;

public final class NavMyaccButtonBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final ImageView loyaltyBadgeIv;

  @NonNull
  public final TextView loyaltyLevelTv;

  @NonNull
  public final ProgressBar loyaltyPb;

  private NavMyaccButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIv,
      @NonNull ImageView avatarIv, @NonNull TextView labelTv, @NonNull ImageView loyaltyBadgeIv,
      @NonNull TextView loyaltyLevelTv, @NonNull ProgressBar loyaltyPb) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.avatarIv = avatarIv;
    this.labelTv = labelTv;
    this.loyaltyBadgeIv = loyaltyBadgeIv;
    this.loyaltyLevelTv = loyaltyLevelTv;
    this.loyaltyPb = loyaltyPb;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavMyaccButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavMyaccButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root;
    // attachToRoot stays false and attaching is done below, so attachToParent true with a null
    // parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.nav_myacc_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavMyaccButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A break from this labeled block jumps past it with id naming the view that was not found;
    // the return inside is the only way to skip the throw.
    missingId: {
      id = R.id.arrow_iv;
      // findChildViewById searches the views under rootView, and the cast throws
      // ClassCastException if this id belongs to a view that is not an ImageView.
      ImageView arrowIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arrow_iv);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.avatar_iv;
      ImageView avatarIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.avatar_iv);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.label_tv;
      TextView labelTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_tv);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.loyalty_badge_iv;
      ImageView loyaltyBadgeIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.loyalty_badge_iv);
      if (loyaltyBadgeIv == null) {
        break missingId;
      }

      id = R.id.loyalty_level_tv;
      TextView loyaltyLevelTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.loyalty_level_tv);
      if (loyaltyLevelTv == null) {
        break missingId;
      }

      id = R.id.loyalty_pb;
      ProgressBar loyaltyPb = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loyalty_pb);
      if (loyaltyPb == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new NavMyaccButtonBinding((ConstraintLayout) rootView, arrowIv, avatarIv, labelTv,
          loyaltyBadgeIv, loyaltyLevelTv, loyaltyPb);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing
    // loyalty_pb is reported by that name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
