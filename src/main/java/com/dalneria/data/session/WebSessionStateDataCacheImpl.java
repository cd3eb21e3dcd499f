/*
 * Holds the portal's page state in memory: the active page, its type, a click-through flag and two
 * flags for an open external game and a started game session. The page is null until set, and
 * isPageLoaded checks exactly that; several getters return the page or the type under other names.
 * Closing the external game also ends the game session, and clear() returns each field to its
 * initial value.
 */
package com.dalneria.data.session;

import com.dalneria.domain.session.WebPageState;

/** In-memory {@link WebPageState}, fed by the portal's events. */
public class WebSessionStateDataCacheImpl implements WebPageState {
    /**
     * Null means no page; setActivePage(null) brings that state back.
     */
    private volatile String activePage;
    private volatile String pageType = "";
    private volatile boolean clickThrough;
    private volatile boolean externalGameOpen;
    private volatile boolean gameSessionStarted;

    @Override
    public void setActivePage(String activePage) {
        this.activePage = activePage;
    }

    @Override
    public String getCurrentPage() {
        return activePage;
    }

    @Override
    public String currentPage() {
        return activePage;
    }

    /**
     * getCurrentPage, currentPage and getSessionState all return activePage.
     */
    @Override
    public String getSessionState() {
        return activePage;
    }

    @Override
    public boolean isPageLoaded() {
        return activePage != null;
    }

    @Override
    public String getPageType() {
        return pageType;
    }

    @Override
    public void setPageType(String pageType) {
        this.pageType = pageType == null ? "" : pageType;
    }

    @Override
    public String getBrandingState() {
        // Same value as getPageType.
        return pageType;
    }

    @Override
    public boolean isClickThrough() {
        return clickThrough;
    }

    @Override
    public void setClickThrough(boolean clickThrough) {
        this.clickThrough = clickThrough;
    }

    @Override
    public boolean isExternalGameOpen() {
        return externalGameOpen;
    }

    @Override
    public void onExternalGameOpened() {
        externalGameOpen = true;
    }

    @Override
    public void onExternalGameClosed() {
        // Both flags are cleared, so isInGame turns false even after startGameSession.
        externalGameOpen = false;
        gameSessionStarted = false;
    }

    @Override
    public boolean isGameSessionStarted() {
        return gameSessionStarted;
    }

    @Override
    public void startGameSession() {
        gameSessionStarted = true;
    }

    @Override
    public boolean isInGame() {
        // A started session or an open external game each counts as being in a game.
        return gameSessionStarted || externalGameOpen;
    }

    @Override
    public boolean isGameOpen() {
        return isInGame();
    }

    @Override
    public void closeGame() {
        // closeGame has the same effect as onExternalGameClosed.
        onExternalGameClosed();
    }

    @Override
    public void clear() {
        activePage = null;
        pageType = "";
        clickThrough = false;
        externalGameOpen = false;
        gameSessionStarted = false;
    }
}
