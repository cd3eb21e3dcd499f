package com.dalneria.domain.session;

/**
 * What the portal page shows now, as its events report it: the active page and its type, whether a
 * game is open (in the portal or in the external game web view), and the celebration animation's
 * click-through flag. Shared by the whole app (one instance).
 */
public interface WebPageState {
    void setActivePage(String activePage);

    /** The active page the portal reported last, or null before the first one. */
    String getCurrentPage();

    String currentPage();

    /** The page state written with every portal log (the active page). */
    String getSessionState();

    /** True once the portal has reported an active page. */
    boolean isPageLoaded();

    String getPageType();

    void setPageType(String pageType);

    /** The page type that picks the dual logo (casino or sportsbook branding); empty when unknown. */
    String getBrandingState();

    boolean isClickThrough();

    void setClickThrough(boolean clickThrough);

    boolean isExternalGameOpen();

    void onExternalGameOpened();

    /** Closes the external game and ends the game session. */
    void onExternalGameClosed();

    boolean isGameSessionStarted();

    void startGameSession();

    /** A game session is running or the external game is open. */
    boolean isInGame();

    boolean isGameOpen();

    void closeGame();

    void clear();
}
