/*
 * Binds the nav_bingo_button layout: a ConstraintLayout root with an icon ImageView and a label
 * TextView. bind finds the icon and the label by id and exposes the root twice, as getRoot() and
 * as rlBingoButton. The inflate overloads create a detached root, optionally add it to a parent,
 * and then bind it.
 */
package com.dalneria.casino.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalneria.casino.R;

public final class NavBingoButtonBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView iconIv;

  public final TextView labelTv;

  public final ConstraintLayout rlBingoButton;

  private NavBingoButtonBinding(ConstraintLayout rootView, ImageView iconIv, TextView labelTv,
      ConstraintLayout rlBingoButton) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.labelTv = labelTv;
    this.rlBingoButton = rlBingoButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NavBingoButtonBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // The icon is checked before the label, so if neither exists the error names icon_iv.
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

      // Taken from the root rather than looked up, so it needs no null check and is never named in
      // the missing-view message.
      ConstraintLayout rlBingoButton = (ConstraintLayout) rootView;

      // Both root arguments are the same object, and both casts require a ConstraintLayout.
      return new NavBingoButtonBinding((ConstraintLayout) rootView, iconIv, labelTv,
          rlBingoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static NavBingoButtonBinding inflate(LayoutInflater inflater) {
    // A null parent means the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  public static NavBingoButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the button's own root, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.nav_bingo_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
