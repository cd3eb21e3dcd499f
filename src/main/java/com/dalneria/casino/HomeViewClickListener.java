/*
 * Sends a click to one of two static HomeFragment handlers, chosen by kind, along with the stored
 * fragment and the clicked view.
 */
package com.dalneria.casino;

import android.view.View;

// Routes a click on the home screen to the handler selected by kind.
public final class HomeViewClickListener implements View.OnClickListener {

    public final int kind;

    public final HomeFragment fragment;

    public HomeViewClickListener(HomeFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 goes to the side-menu close handler, and every other value goes to the
        // chat-notification handler.
        switch (kind) {
            case 0:
                HomeFragment.onSideMenuCloseClick(fragment, view);
                return;
            default:
                HomeFragment.onChatNotificationClick(fragment, view);
        }
    }
}
