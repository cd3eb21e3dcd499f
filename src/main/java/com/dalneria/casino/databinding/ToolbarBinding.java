/*
 * Binds the toolbar layout, a LinearLayout root, to fields holding its navigation buttons, and
 * adds the root a second time as toolbar. Eight of the ten children use app-defined button classes
 * and two are plain Buttons. Both inflate overloads pass the inflated tree to bind. bind checks
 * the ten child ids in a fixed order, then builds the binding or throws, naming the first absent
 * id.
 */
package com.dalneria.casino.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalneria.casino.R;
import com.dalneria.component.BaseButton;
import com.dalneria.component.BingoButton;
import com.dalneria.component.BonusButton;
import com.dalneria.component.CashierButton;
import com.dalneria.component.LogoButton;
import com.dalneria.component.MyAccountButton;
import com.dalneria.component.TournamentButton;

public final class ToolbarBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BingoButton bingoBtn;

  @NonNull
  public final BonusButton bonusBtn;

  @NonNull
  public final Button btnJoinNow;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CashierButton navCashierBtn;

  /**
   * Chat and menu share the BaseButton type; bind casts both ids to it, so either can be any
   * BaseButton subclass in the layout.
   */
  @NonNull
  public final BaseButton navChatBtn;

  @NonNull
  public final LogoButton navLogoBtn;

  @NonNull
  public final BaseButton navMenuBtn;

  @NonNull
  public final MyAccountButton navMyaccBtn;

  /**
   * Same object as rootView, reached through a public field as well as through getRoot.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TournamentButton tournamentButton;

  private ToolbarBinding(@NonNull LinearLayout rootView, @NonNull BingoButton bingoBtn,
      @NonNull BonusButton bonusBtn, @NonNull Button btnJoinNow, @NonNull Button btnLogin,
      @NonNull CashierButton navCashierBtn, @NonNull BaseButton navChatBtn,
      @NonNull LogoButton navLogoBtn, @NonNull BaseButton navMenuBtn,
      @NonNull MyAccountButton navMyaccBtn, @NonNull LinearLayout toolbar,
      @NonNull TournamentButton tournamentButton) {
    this.rootView = rootView;
    this.bingoBtn = bingoBtn;
    this.bonusBtn = bonusBtn;
    this.btnJoinNow = btnJoinNow;
    this.btnLogin = btnLogin;
    this.navCashierBtn = navCashierBtn;
    this.navChatBtn = navChatBtn;
    this.navLogoBtn = navLogoBtn;
    this.navMenuBtn = navMenuBtn;
    this.navMyaccBtn = navMyaccBtn;
    this.toolbar = toolbar;
    this.tournamentButton = tournamentButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent lets the inflater resolve the root's layout params, while attaching is left to
    // the line below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Every failed lookup below breaks out of this block and falls through to the throw with id
    // set.
    missingId: {
      id = R.id.bingo_btn;
      BingoButton bingoBtn = (BingoButton) ViewBindings.findChildViewById(rootView, R.id.bingo_btn);
      if (bingoBtn == null) {
        break missingId;
      }

      id = R.id.bonus_btn;
      BonusButton bonusBtn = (BonusButton) ViewBindings.findChildViewById(rootView, R.id.bonus_btn);
      if (bonusBtn == null) {
        break missingId;
      }

      id = R.id.btn_join_now;
      // A plain Button cast, so any Button subclass declared under this id, such as a
      // MaterialButton, also passes.
      Button btnJoinNow = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_join_now);
      if (btnJoinNow == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_login);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.nav_cashier_btn;
      CashierButton navCashierBtn = (CashierButton) ViewBindings.findChildViewById(rootView, R.id.nav_cashier_btn);
      if (navCashierBtn == null) {
        break missingId;
      }

      id = R.id.nav_chat_btn;
      BaseButton navChatBtn = (BaseButton) ViewBindings.findChildViewById(rootView, R.id.nav_chat_btn);
      if (navChatBtn == null) {
        break missingId;
      }

      id = R.id.nav_logo_btn;
      LogoButton navLogoBtn = (LogoButton) ViewBindings.findChildViewById(rootView, R.id.nav_logo_btn);
      if (navLogoBtn == null) {
        break missingId;
      }

      id = R.id.nav_menu_btn;
      BaseButton navMenuBtn = (BaseButton) ViewBindings.findChildViewById(rootView, R.id.nav_menu_btn);
      if (navMenuBtn == null) {
        break missingId;
      }

      id = R.id.nav_myacc_btn;
      MyAccountButton navMyaccBtn = (MyAccountButton) ViewBindings.findChildViewById(rootView, R.id.nav_myacc_btn);
      if (navMyaccBtn == null) {
        break missingId;
      }

      // The root is reused without setting id, since it cannot be missing; the cast throws if the
      // root is not a LinearLayout.
      LinearLayout toolbar = (LinearLayout) rootView;

      id = R.id.tournament_button;
      TournamentButton tournamentButton = (TournamentButton) ViewBindings.findChildViewById(rootView, R.id.tournament_button);
      if (tournamentButton == null) {
        break missingId;
      }

      // Reached only when all ten child lookups succeed.
      return new ToolbarBinding((LinearLayout) rootView, bingoBtn, bonusBtn, btnJoinNow, btnLogin,
          navCashierBtn, navChatBtn, navLogoBtn, navMenuBtn, navMyaccBtn, toolbar, tournamentButton
      );
    }
    // For example, if nav_chat_btn were absent, the block breaks after five successful lookups
    // with id equal to R.id.nav_chat_btn. The message names that resource, not any later id such
    // as nav_menu_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
