package com.dalneria.domain.session;

/**
 * TEMP: minimal copy of the data area's session interface (issue 3), only the members the
 * configuration area and its tests call; dropped at merge in favour of the data area's UserInfo.
 */
public interface UserInfo {
  String getSessionId();

  void setSessionId(String sessionId);

  void clear();
}
