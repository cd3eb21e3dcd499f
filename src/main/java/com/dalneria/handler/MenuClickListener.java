/*
 * Routes a view click to one of four static MenuHandler callbacks, chosen by the index fixed at
 * construction. Index 0 calls the burger callback, 1 the casino callback and 2 the cashier
 * callback.
 */
package com.dalneria.handler;

import android.view.View;

public final class MenuClickListener implements View.OnClickListener {
    public final int index;
    public final MenuHandler handler;

    public MenuClickListener(MenuHandler handler, int i) {
        this.index = i;
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                MenuHandler.onBurgerClicked(this.handler, view);
                return;
            case 1:
                MenuHandler.onCasinoClicked(this.handler, view);
                return;
            case 2:
                MenuHandler.onCashierClicked(this.handler, view);
                return;
            // Any other index, including negative ones, falls through to onMyAccountClicked, so an
            // index of 7 behaves like 3.
            default:
                MenuHandler.onMyAccountClicked(this.handler, view);
                return;
        }
    }
}
