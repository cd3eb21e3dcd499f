package com.dalneria.domain.session;

/**
 * TEMP: minimal copy of the data area's session interface (issue 3), only the members the domain
 * area calls; dropped at merge in favour of the data area's UserInfo.
 */
public interface UserInfo {
  boolean isTournamentActive();

  boolean isTournamentAllowed();

  void setTournamentActive(boolean active);
}
