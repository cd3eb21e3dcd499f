/*
 * Binds the custom_alert layout, exposing title and message text plus positive and negative
 * buttons on a RelativeLayout root. inflate delegates to bind, which resolves alertMessage,
 * alertTitle, negativeButton and positiveButton in that order. The order only matters for which ID
 * the NullPointerException reports when several are absent.
 */
package com.dalneria.casino.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalneria.casino.R;

public final class CustomAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  /**
   * Private, and bind is its only caller, so all five references are non-null once an instance
   * exists.
   */
  private CustomAlertBinding(@NonNull RelativeLayout rootView, @NonNull TextView alertMessage,
      @NonNull TextView alertTitle, @NonNull Button negativeButton, @NonNull Button positiveButton) {
    this.rootView = rootView;
    this.alertMessage = alertMessage;
    this.alertTitle = alertTitle;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. addView does that afterwards when attachToParent is
    // true, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.custom_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Example: with alertMessage and alertTitle present but negativeButton absent, the block
    // breaks with id set to R.id.negativeButton, and positiveButton is never looked up.
    missingId: {
      id = R.id.alertMessage;
      TextView alertMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.alertTitle;
      TextView alertTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // The root cast to RelativeLayout fails with ClassCastException if custom_alert's root
      // element is another type.
      return new CustomAlertBinding((RelativeLayout) rootView, alertMessage, alertTitle,
          negativeButton, positiveButton);
    }
    // Resolved only after a failed lookup, so getResources is never called on the success path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
