/*
 * Binds the toast_notification layout, whose root is a CardView, to fields for its title and
 * description texts, its icon and primary button, a text container, an inner ConstraintLayout, and
 * a shimmer layout with a background image and placeholder. Both inflate overloads inflate the
 * layout and pass it to bind. bind looks up the nine children by id, reuses the root as toastCard,
 * and throws on the first id it cannot find. getRoot and toastCard return the same CardView.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.dalneria.casino.R;

public final class ToastNotificationBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBgImage;

  @NonNull
  public final LinearLayoutCompat llTexts;

  @NonNull
  public final MaterialButton primaryButton;

  /**
   * ShimmerFrameLayout comes from the Facebook Shimmer library, and bind requires one under
   * sf_bg_image.
   */
  @NonNull
  public final ShimmerFrameLayout sfBgImage;

  /**
   * Plain View type, so bind does no cast for this one.
   */
  @NonNull
  public final View sfBgPlaceholder;

  @NonNull
  public final CardView toastCard;

  @NonNull
  public final TextView toastDescription;

  @NonNull
  public final ImageView toastIcon;

  /**
   * This is a child found by id, not the root: findChildViewById searches only below rootView, so
   * the layout needs a ConstraintLayout with this id inside the card.
   */
  @NonNull
  public final ConstraintLayout toastNotification;

  @NonNull
  public final TextView toastTitle;

  private ToastNotificationBinding(@NonNull CardView rootView, @NonNull ImageView ivBgImage,
      @NonNull LinearLayoutCompat llTexts, @NonNull MaterialButton primaryButton,
      @NonNull ShimmerFrameLayout sfBgImage, @NonNull View sfBgPlaceholder,
      @NonNull CardView toastCard, @NonNull TextView toastDescription,
      @NonNull ImageView toastIcon, @NonNull ConstraintLayout toastNotification,
      @NonNull TextView toastTitle) {
    this.rootView = rootView;
    this.ivBgImage = ivBgImage;
    this.llTexts = llTexts;
    this.primaryButton = primaryButton;
    this.sfBgImage = sfBgImage;
    this.sfBgPlaceholder = sfBgPlaceholder;
    this.toastCard = toastCard;
    this.toastDescription = toastDescription;
    this.toastIcon = toastIcon;
    this.toastNotification = toastNotification;
    this.toastTitle = toastTitle;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it right
    // after inflating.
    View root = inflater.inflate(R.layout.toast_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A break from any lookup below exits this block with id holding the id that was not found.
    missingId: {
      id = R.id.iv_bg_image;
      ImageView ivBgImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bg_image);
      if (ivBgImage == null) {
        break missingId;
      }

      id = R.id.ll_texts;
      LinearLayoutCompat llTexts = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.ll_texts);
      if (llTexts == null) {
        break missingId;
      }

      id = R.id.primary_button;
      MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.primary_button);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.sf_bg_image;
      ShimmerFrameLayout sfBgImage = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, R.id.sf_bg_image);
      if (sfBgImage == null) {
        break missingId;
      }

      id = R.id.sf_bg_placeholder;
      View sfBgPlaceholder = ViewBindings.findChildViewById(rootView, R.id.sf_bg_placeholder);
      if (sfBgPlaceholder == null) {
        break missingId;
      }

      // The root fills this field without a lookup, so id stays unchanged; the cast fails if the
      // root is not a CardView.
      CardView toastCard = (CardView) rootView;

      id = R.id.toast_description;
      TextView toastDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.toast_description);
      if (toastDescription == null) {
        break missingId;
      }

      id = R.id.toast_icon;
      ImageView toastIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.toast_icon);
      if (toastIcon == null) {
        break missingId;
      }

      id = R.id.toast_notification;
      ConstraintLayout toastNotification = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.toast_notification);
      if (toastNotification == null) {
        break missingId;
      }

      id = R.id.toast_title;
      TextView toastTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.toast_title);
      if (toastTitle == null) {
        break missingId;
      }

      // rootView goes in twice, as the private root and as toastCard.
      return new ToastNotificationBinding((CardView) rootView, ivBgImage, llTexts, primaryButton,
          sfBgImage, sfBgPlaceholder, toastCard, toastDescription, toastIcon, toastNotification,
          toastTitle);
    }
    // id holds the last value assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
