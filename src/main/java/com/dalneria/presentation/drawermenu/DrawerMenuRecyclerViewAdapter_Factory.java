/*
 * Supplies DrawerMenuRecyclerViewAdapter objects through the javax.inject Provider interface. The
 * adapter needs no dependencies, so one shared factory serves every request, and each get() builds
 * a fresh adapter.
 */
package com.dalneria.presentation.drawermenu;

import javax.inject.Provider;

public final class DrawerMenuRecyclerViewAdapter_Factory implements Provider<DrawerMenuRecyclerViewAdapter> {
  @Override
  public DrawerMenuRecyclerViewAdapter get() {
    return newInstance();
  }

  public static DrawerMenuRecyclerViewAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DrawerMenuRecyclerViewAdapter newInstance() {
    return new DrawerMenuRecyclerViewAdapter();
  }

  public static final class InstanceHolder {
    /**
     * The nested holder class creates the shared factory on the first call to create().
     */
    private static final DrawerMenuRecyclerViewAdapter_Factory INSTANCE = new DrawerMenuRecyclerViewAdapter_Factory();

    private InstanceHolder() {
    }
  }
}
