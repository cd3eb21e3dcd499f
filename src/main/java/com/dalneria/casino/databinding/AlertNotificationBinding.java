/*
 * Wraps the alert_notification layout so callers reach its title, description, image, shimmer
 * background, close icon and three buttons as typed fields instead of repeated lookups. Either
 * inflate overload creates the view tree and hands it to bind. bind resolves every child by ID,
 * casts each to its expected widget type and passes them all to the private constructor. A missing
 * required child aborts with a NullPointerException naming that ID. The resulting object only
 * holds references, so it stays valid for as long as the inflated view tree it was built from.
 */
package com.dalneria.casino.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.dalneria.casino.R;

public final class AlertNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPrimary;

  @NonNull
  public final MaterialButton btnSecondary;

  @NonNull
  public final MaterialButton btnTertiary;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ShapeableImageView ivImg;

  /**
   * The only nullable field, because bind stores whatever the lookup returns, so callers must
   * check for null before touching the button row.
   */
  @Nullable
  public final LinearLayoutCompat llButtons;

  @NonNull
  public final ShimmerFrameLayout sfBgImage;

  /**
   * Typed as plain View, so bind accepts any widget under this ID without a cast.
   */
  @NonNull
  public final View sfBgPlaceholder;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private AlertNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPrimary, @NonNull MaterialButton btnSecondary,
      @NonNull MaterialButton btnTertiary, @NonNull AppCompatImageView ivClose,
      @NonNull ShapeableImageView ivImg, @Nullable LinearLayoutCompat llButtons,
      @NonNull ShimmerFrameLayout sfBgImage, @NonNull View sfBgPlaceholder,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.btnTertiary = btnTertiary;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.llButtons = llButtons;
    this.sfBgImage = sfBgImage;
    this.sfBgPlaceholder = sfBgPlaceholder;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static AlertNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so parent only supplies layout parameters and the
    // explicit addView below does the attaching. With attachToParent true, a null parent makes
    // that call throw NullPointerException.
    View root = inflater.inflate(R.layout.alert_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried. For
    // example, if btn_primary is found but btn_secondary is not, the exception message names
    // btn_secondary and no later lookups run.
    missingId: {
      id = R.id.btn_primary;
      MaterialButton btnPrimary = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btn_secondary;
      MaterialButton btnSecondary = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.btn_tertiary;
      MaterialButton btnTertiary = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnTertiary == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ShapeableImageView ivImg = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // Optional child: may be absent in some layout variants.
      LinearLayoutCompat llButtons =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.ll_buttons);

      id = R.id.sf_bg_image;
      ShimmerFrameLayout sfBgImage = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (sfBgImage == null) {
        break missingId;
      }

      id = R.id.sf_bg_placeholder;
      View sfBgPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (sfBgPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The cast throws ClassCastException if
      // the root of the bound tree is not a ConstraintLayout.
      return new AlertNotificationBinding((ConstraintLayout) rootView, btnPrimary, btnSecondary,
          btnTertiary, ivClose, ivImg, llButtons, sfBgImage, sfBgPlaceholder, tvDescription,
          tvTitle);
    }
    // getResourceName gives the full package:type/entry form, so the message identifies the layout
    // ID without ambiguity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
