/*
 * Holds typed references to the views of the fragment_error layout: a ConstraintLayout root with
 * three MaterialButtons, a divider, two image views, a text container, two Space views, a title
 * and a description, plus a nested ContentLoadingBinding. Both inflate overloads lead into bind,
 * which looks up each required child by id in a fixed order and throws on the first one that is
 * absent. The constructor is private, so an instance can only be obtained through these static
 * factories. The fields are final, so a binding keeps pointing at the same views for its whole
 * lifetime.
 */
package com.dalneria.casino.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.dalneria.casino.R;

public final class FragmentErrorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPrimary;

  @NonNull
  public final MaterialButton btnSecondary;

  @NonNull
  public final MaterialButton btnShowSettings;

  @NonNull
  public final View buttonsTopDivider;

  /**
   * Same object as rootView; bind casts the root to fill it instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Wraps the content_loading child in its own binding class instead of exposing the raw view.
   */
  @NonNull
  public final ContentLoadingBinding contentLoading;

  @NonNull
  public final AppCompatImageView ivError;

  @NonNull
  public final LinearLayoutCompat llTexts;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final Space spacer;

  @NonNull
  public final Space spacer2;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private FragmentErrorBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnPrimary,
      @NonNull MaterialButton btnSecondary, @NonNull MaterialButton btnShowSettings,
      @NonNull View buttonsTopDivider, @NonNull ConstraintLayout clRoot,
      @NonNull ContentLoadingBinding contentLoading, @NonNull AppCompatImageView ivError,
      @NonNull LinearLayoutCompat llTexts, @NonNull AppCompatImageView logo, @NonNull Space spacer,
      @NonNull Space spacer2, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.btnShowSettings = btnShowSettings;
    this.buttonsTopDivider = buttonsTopDivider;
    this.clRoot = clRoot;
    this.contentLoading = contentLoading;
    this.ivError = ivError;
    this.llTexts = llTexts;
    this.logo = logo;
    this.spacer = spacer;
    this.spacer2 = spacer2;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Every other field is a descendant of this view, except clRoot, which is this view.
    return rootView;
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no parent to resolve against and
    // the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching layout params for the
    // root. Attachment is done separately below, so attachToParent being true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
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

      id = R.id.btn_show_settings;
      MaterialButton btnShowSettings = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnShowSettings == null) {
        break missingId;
      }

      id = R.id.buttonsTopDivider;
      View buttonsTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonsTopDivider == null) {
        break missingId;
      }

      // No lookup here: the root itself plays this role, so a root that is not a ConstraintLayout
      // fails with ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.content_loading;
      View contentLoading = ViewBindings.findChildViewById(rootView, id);
      if (contentLoading == null) {
        break missingId;
      }
      // Only reached when content_loading exists; the nested binding is built from that subtree.
      ContentLoadingBinding binding_contentLoading = ContentLoadingBinding.bind(contentLoading);

      id = R.id.iv_error;
      AppCompatImageView ivError = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ll_texts;
      LinearLayoutCompat llTexts = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llTexts == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.spacer2;
      Space spacer2 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spacer2 == null) {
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

      return new FragmentErrorBinding((ConstraintLayout) rootView, btnPrimary, btnSecondary,
          btnShowSettings, buttonsTopDivider, clRoot, binding_contentLoading, ivError, llTexts,
          logo, spacer, spacer2, tvDescription, tvTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message shows the missing id
    // readably rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
