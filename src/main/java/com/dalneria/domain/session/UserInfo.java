package com.dalneria.domain.session;

/**
 * The logged-in player's session as the portal reports it: session id, player, and the bingo,
 * tournament and Rush DFG flags the native menus follow. Shared by the whole app (one instance).
 */
public interface UserInfo {
    /** Session id the portal gave at login; empty when logged out. */
    String getSessionId();

    void setSessionId(String sessionId);

    /** The session id, under the name the X-Auth-Token and GeoComply callers use. */
    String getSessionKey();

    /** The session token sent with logout (the session id). */
    String getSession();

    /** The player's CAGE_PLAYER_ID; empty when logged out. */
    String getCagePlayerId();

    /** The user id GeoComply and analytics get: the cage player id. */
    String getUserId();

    void setPlayer(String nickname, String cagePlayerId);

    /** Both a session id and a player are known. */
    boolean isLoggedIn();

    boolean isInBingo();

    boolean isBingoPlayer();

    void setBingoInvitePending(boolean pending);

    void setBingoTimerRunning(boolean running);

    boolean isTournamentActive();

    void setTournamentActive(boolean active);

    boolean isTournamentAllowed();

    boolean isTournamentPlayer();

    boolean isRushDfg();

    void setRushDfg(boolean rushDfg);

    /** Forgets the session and every flag (logout). */
    void clear();
}
