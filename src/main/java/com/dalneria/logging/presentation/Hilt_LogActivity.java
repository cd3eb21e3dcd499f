/*
 * Base activity for LogActivity that wires Hilt injection into the activity lifecycle. Both
 * constructors register a context-available listener, and that listener triggers a one-time
 * inject, which fetches the activity component and casts it to LogActivity_GeneratedInjector to
 * fill LogActivity's fields. The component manager is created lazily and shared through
 * componentManagerInternal. The default ViewModel factory is replaced so ViewModels can be
 * obtained through Hilt.
 */
package com.dalneria.logging.presentation;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_LogActivity extends AppCompatActivity implements
    dagger.hilt.internal.GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that members are filled at most once, even if the context-available callback
   * fires again.
   */
  private boolean injected = false;

  public Hilt_LogActivity() {
    _initHiltInternal();
  }

  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return this.componentManagerInternal();
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a repeated call made while injection is running does
      // nothing.
      injected = true;
      ((LogActivity_GeneratedInjector) generatedComponent()).injectLogActivity((LogActivity)this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  public final ActivityComponentManager componentManagerInternal() {
      // Double-checked locking: the volatile field is read without locking, and the lock is taken
      // only while the field is still null. The null check is repeated inside the lock so that two
      // threads cannot each create a manager.
      if(componentManager == null) {
        synchronized (componentManagerLock) {
          if(componentManager == null) {
            componentManager = createComponentManager();
          }
        }
      }
      return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public Hilt_LogActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection is postponed until the activity's context exists, because the component cannot be
    // reached from the constructor.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass factory so that Hilt can create ViewModels bound for this activity,
      // while the superclass factory is still passed along.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
          super.getDefaultViewModelProviderFactory());
  }
}
