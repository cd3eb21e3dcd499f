/*
 * Binds the nav_base_button layout, whose RelativeLayout root contains an inner RelativeLayout
 * wrapper, an ImageView, two TextViews and two plain views. bind looks up five of these children
 * by id. The sixth field, rlBaseButton, is the root itself. Both inflate overloads route the
 * inflated root through bind, so callers always get either a fully populated binding or a
 * NullPointerException naming the first missing id.
 */
package com.dalneria.casino.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalneria.casino.R;

public final class NavBaseButtonBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivBaseButton;

  /**
   * Always the same object as getRoot(). It is kept as a separate field so the root can be reached
   * by its layout id name.
   */
  public final RelativeLayout rlBaseButton;

  public final RelativeLayout rlBaseButtonInnerWrapper;

  public final TextView tvBaseButton;

  public final TextView tvSideBaseButton;

  public final View vBaseButton;

  public final View vBaseButtonBg;

  private NavBaseButtonBinding(RelativeLayout rootView, ImageView ivBaseButton,
      RelativeLayout rlBaseButton, RelativeLayout rlBaseButtonInnerWrapper, TextView tvBaseButton,
      TextView tvSideBaseButton, View vBaseButton, View vBaseButtonBg) {
    this.rootView = rootView;
    this.ivBaseButton = ivBaseButton;
    this.rlBaseButton = rlBaseButton;
    this.rlBaseButtonInnerWrapper = rlBaseButtonInnerWrapper;
    this.tvBaseButton = tvBaseButton;
    this.tvSideBaseButton = tvSideBaseButton;
    this.vBaseButton = vBaseButton;
    this.vBaseButtonBg = vBaseButtonBg;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static NavBaseButtonBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The lookup order is iv_base_button, rl_base_button_inner_wrapper, tv_base_button,
    // tv_side_base_button, v_base_button, v_base_button_bg. For example, if both text views are
    // missing, the message names tv_base_button.
    missingId: {
      id = R.id.iv_base_button;
      ImageView ivBaseButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_base_button);
      if (ivBaseButton == null) {
        break missingId;
      }

      // The root is taken directly instead of being looked up, and id is not updated for it. So
      // the missing-view message can never name rl_base_button.
      RelativeLayout rlBaseButton = (RelativeLayout) rootView;

      id = R.id.rl_base_button_inner_wrapper;
      // The wrapper is searched for from the root, so it can sit at any depth below the root and
      // not only as a direct child.
      RelativeLayout rlBaseButtonInnerWrapper = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_base_button_inner_wrapper);
      if (rlBaseButtonInnerWrapper == null) {
        break missingId;
      }

      id = R.id.tv_base_button;
      TextView tvBaseButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_base_button);
      if (tvBaseButton == null) {
        break missingId;
      }

      id = R.id.tv_side_base_button;
      TextView tvSideBaseButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_side_base_button);
      if (tvSideBaseButton == null) {
        break missingId;
      }

      id = R.id.v_base_button;
      View vBaseButton = ViewBindings.findChildViewById(rootView, R.id.v_base_button);
      if (vBaseButton == null) {
        break missingId;
      }

      id = R.id.v_base_button_bg;
      View vBaseButtonBg = ViewBindings.findChildViewById(rootView, R.id.v_base_button_bg);
      if (vBaseButtonBg == null) {
        break missingId;
      }

      // Because rlBaseButton is the root, rootView must be a RelativeLayout, or both this cast and
      // the earlier one throw a ClassCastException.
      return new NavBaseButtonBinding((RelativeLayout) rootView, ivBaseButton, rlBaseButton,
          rlBaseButtonInnerWrapper, tvBaseButton, tvSideBaseButton, vBaseButton, vBaseButtonBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static NavBaseButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NavBaseButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root comes back detached. The buttons are attached to parent only when the caller asks,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_base_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
