/*
 * Binds the nav_tournament_button layout to fields for its icon, its label and its
 * ConstraintLayout root, which is exposed both through getRoot and through rlTournamentButton.
 * Inflating goes through bind, which finds the two children by id and throws, naming the first one
 * that is absent.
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

public final class NavTournamentButtonBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout rlTournamentButton;

  @NonNull
  public final TextView tvLabel;

  private NavTournamentButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout rlTournamentButton, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlTournamentButton = rlTournamentButton;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavTournamentButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavTournamentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.nav_tournament_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavTournamentButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      // The root itself fills this field, so no lookup can fail and id is left unchanged; the cast
      // needs rootView to be a ConstraintLayout.
      ConstraintLayout rlTournamentButton = (ConstraintLayout) rootView;

      id = R.id.tv_label;
      TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_label);
      if (tvLabel == null) {
        break missingId;
      }

      // rootView and rlTournamentButton are the same object, passed twice.
      return new NavTournamentButtonBinding((ConstraintLayout) rootView, ivIcon,
          rlTournamentButton, tvLabel);
    }
    // Reached only after a break, with id set to iv_icon or tv_label, whichever lookup came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
