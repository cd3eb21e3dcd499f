/*
 * Binds the nav_logo_button layout: a ConstraintLayout root holding an arrow ImageView, two logo
 * ImageViews, a divider view and a TextView. The root is also exposed as clRootNavLogo. bind
 * resolves the other five children by id and reports the first missing one through a
 * NullPointerException. Both inflate overloads create a detached root, attach it only on request,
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

public final class NavLogoButtonBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView arrowIv;

  /**
   * Always the same object as getRoot(), because bind assigns it from rootView instead of looking
   * it up.
   */
  public final ConstraintLayout clRootNavLogo;

  public final ImageView dualLogoIv;

  public final View logoDividerView;

  public final ImageView logoIv;

  public final TextView tvLogoButton;

  private NavLogoButtonBinding(ConstraintLayout rootView, ImageView arrowIv,
      ConstraintLayout clRootNavLogo, ImageView dualLogoIv, View logoDividerView, ImageView logoIv,
      TextView tvLogoButton) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.clRootNavLogo = clRootNavLogo;
    this.dualLogoIv = dualLogoIv;
    this.logoDividerView = logoDividerView;
    this.logoIv = logoIv;
    this.tvLogoButton = tvLogoButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup order is arrow_iv, dual_logo_iv, logo_divider_view, logo_iv, tv_logo_button. If
   * dual_logo_iv and logo_iv are both missing, dual_logo_iv is the one named.
   */
  public static NavLogoButtonBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arrow_iv);
      if (arrowIv == null) {
        break missingId;
      }

      // id is left as arrow_iv here, but no break can follow before the next id is set, so
      // clRootNavLogo is never named in an error.
      ConstraintLayout clRootNavLogo = (ConstraintLayout) rootView;

      id = R.id.dual_logo_iv;
      ImageView dualLogoIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.dual_logo_iv);
      if (dualLogoIv == null) {
        break missingId;
      }

      id = R.id.logo_divider_view;
      // Kept as a plain View with no cast, so any widget type with this id is accepted.
      View logoDividerView = ViewBindings.findChildViewById(rootView, R.id.logo_divider_view);
      if (logoDividerView == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.logo_iv);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.tv_logo_button;
      TextView tvLogoButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_logo_button);
      if (tvLogoButton == null) {
        break missingId;
      }

      // Both root arguments are the same object. A non-ConstraintLayout root already fails at the
      // earlier clRootNavLogo cast.
      return new NavLogoButtonBinding((ConstraintLayout) rootView, arrowIv, clRootNavLogo,
          dualLogoIv, logoDividerView, logoIv, tvLogoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static NavLogoButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NavLogoButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Not attaching here makes the returned view the button's own root, which bind needs.
    // Attaching with attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_logo_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
