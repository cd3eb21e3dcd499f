/*
 * Binds a merge layout holding two BaseButton views, nav_casino_btn and nav_sports_btn. The layout
 * has no root of its own, so its children are placed directly into a caller-supplied parent, and
 * that parent becomes the binding's root. bind therefore searches the parent, and it throws a
 * named NullPointerException if either button is absent.
 */
package com.dalneria.casino.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dalneria.casino.R;
import com.dalneria.component.BaseButton;

public final class MergeCasinoSportsbookButtonsBinding implements ViewBinding {
  /**
   * This holds whatever container the merged buttons were added to, not a view created by this
   * layout, so it is typed as a plain View.
   */
  private final View rootView;

  public final BaseButton navCasinoBtn;

  public final BaseButton navSportsBtn;

  private MergeCasinoSportsbookButtonsBinding(View rootView, BaseButton navCasinoBtn,
      BaseButton navSportsBtn) {
    this.rootView = rootView;
    this.navCasinoBtn = navCasinoBtn;
    this.navSportsBtn = navSportsBtn;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The two buttons are looked up in a fixed order, casino first and then sports, and the first
   * one missing is the one reported.
   */
  public static MergeCasinoSportsbookButtonsBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.nav_casino_btn;
      BaseButton navCasinoBtn = (BaseButton) ViewBindings.findChildViewById(rootView, R.id.nav_casino_btn);
      if (navCasinoBtn == null) {
        break missingId;
      }

      id = R.id.nav_sports_btn;
      BaseButton navSportsBtn = (BaseButton) ViewBindings.findChildViewById(rootView, R.id.nav_sports_btn);
      if (navSportsBtn == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any container type is accepted.
      return new MergeCasinoSportsbookButtonsBinding(rootView, navCasinoBtn, navSportsBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MergeCasinoSportsbookButtonsBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A merge layout cannot be inflated without a container, so a null parent is rejected before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the merged children straight into parent. There is no
    // attachToParent choice here.
    inflater.inflate(R.layout.merge_casino_sportsbook_buttons, parent);
    // The parent is bound rather than the value inflate returned, because the buttons now live
    // directly under the parent.
    return bind(parent);
  }
}
