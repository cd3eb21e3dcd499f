/*
 * Hilt base for RushApplication. It owns an ApplicationComponentManager whose supplier builds the
 * singleton Dagger component, giving it an ApplicationContextModule over this application.
 * generatedComponent() returns that component, and onCreate uses it to inject the application's
 * fields once before the superclass onCreate runs.
 */
package com.dalneria.casino;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base class for RushApplication. It builds the singleton component on first use and injects the
 * application's fields in onCreate, before the subclass body runs.
 */
public abstract class Hilt_RushApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The supplier is a callback: the component is built when the manager first needs it, not when
   * this field is initialised.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerRushApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_RushApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag keeps a repeated onCreate call from injecting a second time.
    if (!injected) {
      injected = true;
      ((RushApplication_GeneratedInjector) generatedComponent()).injectRushApplication((RushApplication) this);
    }
    super.onCreate();
  }
}
