/*
 * Keeps the current session in memory: the session id, the player's nickname and cage player id,
 * and flags for bingo, tournament and rush state. Each field is volatile, so a read sees the
 * latest write from any thread, but no lock ties fields together, so a reader can see one field
 * already updated and another not yet. Several getters return the same field under other names,
 * and clear() puts every field back to its initial value.
 */
package com.dalneria.data.session;

import com.dalneria.domain.session.UserInfo;

/** In-memory {@link UserInfo}, read and written from the main thread and from Rx/coroutine threads. */
public class UserSessionDataCacheImpl implements UserInfo {
    /**
     * Strings start empty and the setters store null as empty, so these getters do not return
     * null.
     */
    private volatile String sessionId = "";
    private volatile String nickname = "";
    private volatile String cagePlayerId = "";
    private volatile boolean bingoInvitePending;
    private volatile boolean bingoTimerRunning;
    private volatile boolean tournamentActive;
    private volatile boolean rushDfg;

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId == null ? "" : sessionId;
    }

    @Override
    public String getSessionKey() {
        return sessionId;
    }

    /**
     * getSessionKey and getSession return the same value as getSessionId.
     */
    @Override
    public String getSession() {
        return sessionId;
    }

    @Override
    public String getCagePlayerId() {
        return cagePlayerId;
    }

    /**
     * The user id is the cage player id.
     */
    @Override
    public String getUserId() {
        return cagePlayerId;
    }

    /**
     * Both values are replaced together; null for either is stored as empty.
     */
    @Override
    public void setPlayer(String nickname, String cagePlayerId) {
        this.nickname = nickname == null ? "" : nickname;
        this.cagePlayerId = cagePlayerId == null ? "" : cagePlayerId;
    }

    /**
     * Both ids must have non-space characters: session "abc" with player id "  " is not logged in.
     */
    @Override
    public boolean isLoggedIn() {
        return !sessionId.trim().isEmpty() && !cagePlayerId.trim().isEmpty();
    }

    @Override
    public boolean isInBingo() {
        // Either flag alone is enough: a pending invite counts even when no timer is running.
        return bingoInvitePending || bingoTimerRunning;
    }

    @Override
    public boolean isBingoPlayer() {
        return isInBingo();
    }

    @Override
    public void setBingoInvitePending(boolean pending) {
        bingoInvitePending = pending;
    }

    @Override
    public void setBingoTimerRunning(boolean running) {
        bingoTimerRunning = running;
    }

    @Override
    public boolean isTournamentActive() {
        return tournamentActive;
    }

    @Override
    public void setTournamentActive(boolean active) {
        tournamentActive = active;
    }

    /** Tournaments are offered to a logged-in player. */
    @Override
    public boolean isTournamentAllowed() {
        return isLoggedIn();
    }

    @Override
    public boolean isTournamentPlayer() {
        // Reads the same flag as isTournamentActive.
        return tournamentActive;
    }

    @Override
    public boolean isRushDfg() {
        return rushDfg;
    }

    @Override
    public void setRushDfg(boolean rushDfg) {
        this.rushDfg = rushDfg;
    }

    @Override
    public void clear() {
        // After this, isLoggedIn is false and every flag is false.
        sessionId = "";
        nickname = "";
        cagePlayerId = "";
        bingoInvitePending = false;
        bingoTimerRunning = false;
        tournamentActive = false;
        rushDfg = false;
    }
}
