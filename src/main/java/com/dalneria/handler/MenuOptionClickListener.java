/*
 * Routes a view click to one of four static MenuHandler callbacks, chosen by the index fixed at
 * construction. Index 0 calls the logo callback, 1 the signup callback and 2 the tournament
 * callback.
 */
package com.dalneria.handler;

import android.view.View;

public final class MenuOptionClickListener implements View.OnClickListener {
    public final int index;
    public final MenuHandler handler;

    public MenuOptionClickListener(MenuHandler handler, int i) {
        this.index = i;
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                MenuHandler.onLogoClicked(this.handler, view);
                return;
            case 1:
                MenuHandler.onSignupClicked(this.handler, view);
                return;
            case 2:
                MenuHandler.onTournamentClicked(this.handler, view);
                return;
            // Any other index, including negative ones, falls through to onBonusClicked, so an
            // index of 7 behaves like 3.
            default:
                MenuHandler.onBonusClicked(this.handler, view);
                return;
        }
    }
}
