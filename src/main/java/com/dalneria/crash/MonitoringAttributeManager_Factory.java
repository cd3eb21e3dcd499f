/*
 * Supplies MonitoringAttributeManager objects through the javax.inject Provider interface:
 * create() hands back one shared factory, while get() and newInstance() build a new manager on
 * every call.
 */
package com.dalneria.crash;

import javax.inject.Provider;

public final class MonitoringAttributeManager_Factory implements Provider<MonitoringAttributeManager> {
  @Override
  public MonitoringAttributeManager get() {
    return newInstance();
  }

  public static MonitoringAttributeManager_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static MonitoringAttributeManager newInstance() {
    return new MonitoringAttributeManager();
  }

  /**
   * INSTANCE is built when this holder class is first loaded, on the first create() call.
   */
  public static final class InstanceHolder {
    private static final MonitoringAttributeManager_Factory INSTANCE = new MonitoringAttributeManager_Factory();

    private InstanceHolder() {
    }

    public static MonitoringAttributeManager_Factory getInstance() {
      return INSTANCE;
    }
  }
}
