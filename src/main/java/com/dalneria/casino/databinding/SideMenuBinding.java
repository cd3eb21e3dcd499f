/*
 * Binds the side_menu layout, a ConstraintLayout root, to fields for its child views, among them a
 * MaterialButton, a RecyclerView, a constraint Group and a LogoButton, and adds the root a second
 * time as sideMenu. Both inflate overloads build the view tree and hand it to bind. bind resolves
 * the nine child ids in a fixed order and returns a binding only if each one is present. Otherwise
 * it throws, naming the first id that is missing, so a layout change that drops or renames any of
 * these ids breaks every caller at bind time.
 */
package com.dalneria.casino.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dalneria.casino.R;
import com.dalneria.component.LogoButton;

public final class SideMenuBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnShowSettings;

  @NonNull
  public final FrameLayout close;

  /**
   * A ConstraintLayout Group is looked up like any other child, so the layout must declare it
   * under this id.
   */
  @NonNull
  public final Group groupResponsibleGaming;

  /**
   * Typed as a plain View, so bind applies no cast and a view of any class with this id is
   * accepted.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView ivResponsibleGaming;

  @NonNull
  public final LogoButton lgBtnSideMenu;

  @NonNull
  public final RecyclerView rvDrawerMenu;

  /**
   * Same object as rootView; this field and getRoot return the same layout.
   */
  @NonNull
  public final ConstraintLayout sideMenu;

  @NonNull
  public final TextView sideMenuJurisdiction;

  @NonNull
  public final TextView tvResponsibleGaming;

  private SideMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnShowSettings, @NonNull FrameLayout close,
      @NonNull Group groupResponsibleGaming, @NonNull View headerDivider,
      @NonNull ImageView ivResponsibleGaming, @NonNull LogoButton lgBtnSideMenu,
      @NonNull RecyclerView rvDrawerMenu, @NonNull ConstraintLayout sideMenu,
      @NonNull TextView sideMenuJurisdiction, @NonNull TextView tvResponsibleGaming) {
    this.rootView = rootView;
    this.btnShowSettings = btnShowSettings;
    this.close = close;
    this.groupResponsibleGaming = groupResponsibleGaming;
    this.headerDivider = headerDivider;
    this.ivResponsibleGaming = ivResponsibleGaming;
    this.lgBtnSideMenu = lgBtnSideMenu;
    this.rvDrawerMenu = rvDrawerMenu;
    this.sideMenu = sideMenu;
    this.sideMenuJurisdiction = sideMenuJurisdiction;
    this.tvResponsibleGaming = tvResponsibleGaming;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; it is attached separately below and
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.side_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Each break below leaves this block with id naming the missing view, and control falls
    // through to the throw.
    missingId: {
      id = R.id.btn_show_settings;
      MaterialButton btnShowSettings = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_show_settings);
      if (btnShowSettings == null) {
        break missingId;
      }

      id = R.id.close;
      FrameLayout close = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.close);
      if (close == null) {
        break missingId;
      }

      id = R.id.group_responsible_gaming;
      Group groupResponsibleGaming = (Group) ViewBindings.findChildViewById(rootView, R.id.group_responsible_gaming);
      if (groupResponsibleGaming == null) {
        break missingId;
      }

      id = R.id.header_divider;
      // This lookup has no cast, so only a null result can stop it, never a ClassCastException.
      View headerDivider = ViewBindings.findChildViewById(rootView, R.id.header_divider);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.iv_responsible_gaming;
      ImageView ivResponsibleGaming = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_responsible_gaming);
      if (ivResponsibleGaming == null) {
        break missingId;
      }

      id = R.id.lg_btn_side_menu;
      // The cast needs the view declared under lg_btn_side_menu to be a LogoButton or a subclass
      // of it.
      LogoButton lgBtnSideMenu = (LogoButton) ViewBindings.findChildViewById(rootView, R.id.lg_btn_side_menu);
      if (lgBtnSideMenu == null) {
        break missingId;
      }

      id = R.id.rv_drawer_menu;
      RecyclerView rvDrawerMenu = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_drawer_menu);
      if (rvDrawerMenu == null) {
        break missingId;
      }

      // The root is reused here and id is not set, because nothing can be missing; the cast still
      // throws on a root that is not a ConstraintLayout.
      ConstraintLayout sideMenu = (ConstraintLayout) rootView;

      id = R.id.side_menu_jurisdiction;
      TextView sideMenuJurisdiction = (TextView) ViewBindings.findChildViewById(rootView, R.id.side_menu_jurisdiction);
      if (sideMenuJurisdiction == null) {
        break missingId;
      }

      id = R.id.tv_responsible_gaming;
      TextView tvResponsibleGaming = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_responsible_gaming);
      if (tvResponsibleGaming == null) {
        break missingId;
      }

      // Reached only when all nine child lookups return views.
      return new SideMenuBinding((ConstraintLayout) rootView, btnShowSettings, close,
          groupResponsibleGaming, headerDivider, ivResponsibleGaming, lgBtnSideMenu, rvDrawerMenu,
          sideMenu, sideMenuJurisdiction, tvResponsibleGaming);
    }
    // For example, if close were absent, the block breaks after the second lookup with id equal to
    // R.id.close, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
