/*
 * Routes a view click to one of four static MenuHandler callbacks, chosen by the index fixed at
 * construction. Index 0 calls the sports callback, 1 the login callback and 2 the bingo callback.
 */
package com.dalneria.handler;

import android.view.View;

public final class MenuActionClickListener implements View.OnClickListener {
    public final int index;
    public final MenuHandler handler;

    public MenuActionClickListener(MenuHandler handler, int i) {
        this.index = i;
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                MenuHandler.onSportsClicked(this.handler, view);
                return;
            case 1:
                MenuHandler.onLoginClicked(this.handler, view);
                return;
            case 2:
                MenuHandler.onBingoClicked(this.handler, view);
                return;
            // Any other index, including negative ones, falls through to onChatClicked, so an
            // index of 7 behaves like 3.
            default:
                MenuHandler.onChatClicked(this.handler, view);
                return;
        }
    }
}
