/*
 * Wraps the item_log layout's root ConstraintLayout and its four required children, a divider view
 * and three TextViews, in one holder object. Callers can use either inflate overload, both of
 * which end in bind, or pass an already inflated view straight to bind. bind finds each child by
 * id in a fixed order and stops at the first one it cannot find, so any binding it returns has all
 * four fields set.
 */
package com.dalneria.casino.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalneria.casino.R;

public final class ItemLogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View divider;

  public final TextView tvLogMessage;

  public final TextView tvLogTime;

  public final TextView tvLogTitle;

  private ItemLogBinding(ConstraintLayout rootView, View divider, TextView tvLogMessage,
      TextView tvLogTime, TextView tvLogTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvLogMessage = tvLogMessage;
    this.tvLogTime = tvLogTime;
    this.tvLogTitle = tvLogTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order divider, tv_log_message, tv_log_time, tv_log_title. If both
   * tv_log_time and tv_log_title are absent, the exception names only tv_log_time. A child that
   * exists but has another type fails its cast with a ClassCastException instead.
   */
  public static ItemLogBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_log_message;
      TextView tvLogMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_log_message);
      if (tvLogMessage == null) {
        break missingId;
      }

      id = R.id.tv_log_time;
      TextView tvLogTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_log_time);
      if (tvLogTime == null) {
        break missingId;
      }

      id = R.id.tv_log_title;
      TextView tvLogTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_log_title);
      if (tvLogTitle == null) {
        break missingId;
      }

      // This cast requires the layout's top-level element to be a ConstraintLayout.
      return new ItemLogBinding((ConstraintLayout) rootView, divider, tvLogMessage, tvLogTime,
          tvLogTitle);
    }
    // Only a break reaches this line, and id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemLogBinding inflate(LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  public static ItemLogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. Attaching is done separately below, so bind always searches the item itself.
    View root = inflater.inflate(R.layout.item_log, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
