/*
 * Hands out NotificationsRepositoryImpl objects through the javax.inject Provider interface; the
 * repository needs no dependencies, so every get() or newInstance() call simply runs its
 * no-argument constructor.
 */
package com.dalneria.data.repository;

import javax.inject.Provider;

public final class NotificationsRepositoryImpl_Factory implements Provider<NotificationsRepositoryImpl> {
  @Override
  public NotificationsRepositoryImpl get() {
    return newInstance();
  }

  public static NotificationsRepositoryImpl_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static NotificationsRepositoryImpl newInstance() {
    return new NotificationsRepositoryImpl();
  }

  /**
   * create() always returns this single factory, built once when the holder class is loaded.
   */
  public static final class InstanceHolder {
    private static final NotificationsRepositoryImpl_Factory INSTANCE = new NotificationsRepositoryImpl_Factory();

    private InstanceHolder() {
    }

    public static NotificationsRepositoryImpl_Factory getInstance() {
      return INSTANCE;
    }
  }
}
