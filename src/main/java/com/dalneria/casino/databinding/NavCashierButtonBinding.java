/*
 * Binds the nav_cashier_button layout: a ConstraintLayout root with two ImageViews, an arrow and
 * an icon, and two TextViews, a balance and a label. bind looks each one up by id and throws a
 * NullPointerException with the resource name of the first one it cannot find. Both inflate
 * overloads end in bind on the newly inflated root.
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

public final class NavCashierButtonBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView arrowIv;

  public final TextView balanceTv;

  public final ImageView iconIv;

  public final TextView labelTv;

  private NavCashierButtonBinding(ConstraintLayout rootView, ImageView arrowIv, TextView balanceTv,
      ImageView iconIv, TextView labelTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.balanceTv = balanceTv;
    this.iconIv = iconIv;
    this.labelTv = labelTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup order is arrow_iv, balance_tv, icon_iv, label_tv. If balance_tv and label_tv are
   * both missing, only balance_tv is reported.
   */
  public static NavCashierButtonBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arrow_iv);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.balance_tv;
      TextView balanceTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.balance_tv);
      if (balanceTv == null) {
        break missingId;
      }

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

      // Reached only once all four lookups are non-null. The root must be a ConstraintLayout for
      // the cast.
      return new NavCashierButtonBinding((ConstraintLayout) rootView, arrowIv, balanceTv, iconIv,
          labelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static NavCashierButtonBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  public static NavCashierButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the button's root, not parent.
    // Adding the root to parent afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_cashier_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
