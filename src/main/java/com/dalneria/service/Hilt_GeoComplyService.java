/*
 * Base class for GeoComplyService that fills the service's fields before Service.onCreate runs. On
 * first use it builds one ServiceComponentManager under double-checked locking. It then takes the
 * manager's component, casts it to GeoComplyService_GeneratedInjector and hands the service over.
 * The injected flag keeps this from happening twice.
 */
package com.dalneria.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_GeoComplyService extends Service implements GeneratedComponentManagerHolder {
  /**
   * volatile so that a thread reading outside the lock sees the fully built manager another thread
   * stored.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Lazily creates the component manager once, safe across threads.
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((GeoComplyService_GeneratedInjector) generatedComponent()).injectGeoComplyService((GeoComplyService) this);
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so a subclass that calls super first finds its fields
    // already set.
    inject();
    super.onCreate();
  }
}
