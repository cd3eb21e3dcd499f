package com.dalneria.data.session;

import com.dalneria.domain.session.UserInfo;

/**
 * TEMP: minimal copy of the data area's session cache (issue 3) for the configuration area's tests;
 * dropped at merge in favour of the data area's class.
 */
public final class UserSessionDataCacheImpl implements UserInfo {
  private String sessionId;

  @Override public String getSessionId() { return sessionId; }

  @Override public void setSessionId(String sessionId) { this.sessionId = sessionId; }

  @Override public void clear() { sessionId = null; }
}
