/*
 * Creates NavigationItemMapper instances, which need no dependencies. Every get() builds a new
 * mapper, while create hands out one shared factory held in a nested holder class.
 */
package com.dalneria.domain.configuration.mapper;

import javax.inject.Provider;

public final class NavigationItemMapper_Factory implements Provider {
  @Override
  public NavigationItemMapper get() {
    return newInstance();
  }

  public static NavigationItemMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static NavigationItemMapper newInstance() {
    return new NavigationItemMapper();
  }

  public static final class InstanceHolder {
    /**
     * Initialized when InstanceHolder is first used, and the same factory is returned for every
     * later request.
     */
    private static final NavigationItemMapper_Factory INSTANCE = new NavigationItemMapper_Factory();

    private InstanceHolder() {}

    public static NavigationItemMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
