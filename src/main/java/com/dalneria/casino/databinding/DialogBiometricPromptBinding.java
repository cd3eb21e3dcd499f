/*
 * Binds the dialog_biometric_prompt layout, giving typed access to a title, a message and three
 * actions on a ConstraintLayout root. inflate creates the tree, and bind resolves message_tv,
 * negative_btn, neutral_btn, positive_btn and title_tv in that order. The binding is built only if
 * all five are found; otherwise bind throws a NullPointerException with the first missing ID.
 */
package com.dalneria.casino.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalneria.casino.R;

public final class DialogBiometricPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final Button negativeBtn;

  /**
   * Declared as TextView while the other two actions are Button. Since Button extends TextView,
   * the cast in bind succeeds for either widget under this ID, while a non-text view throws
   * ClassCastException.
   */
  @NonNull
  public final TextView neutralBtn;

  @NonNull
  public final Button positiveBtn;

  @NonNull
  public final TextView titleTv;

  private DialogBiometricPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageTv, @NonNull Button negativeBtn, @NonNull TextView neutralBtn,
      @NonNull Button positiveBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.messageTv = messageTv;
    this.negativeBtn = negativeBtn;
    this.neutralBtn = neutralBtn;
    this.positiveBtn = positiveBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBiometricPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBiometricPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters only. Attachment is done by the addView call, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_biometric_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBiometricPromptBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id at the ID that failed. For example, a layout lacking both neutral_btn
    // and title_tv reports neutral_btn, because the block stops there.
    missingId: {
      id = R.id.message_tv;
      TextView messageTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.negative_btn;
      Button negativeBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.neutral_btn;
      TextView neutralBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (neutralBtn == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      Button positiveBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all five
      // children were found.
      return new DialogBiometricPromptBinding((ConstraintLayout) rootView, messageTv, negativeBtn,
          neutralBtn, positiveBtn, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
