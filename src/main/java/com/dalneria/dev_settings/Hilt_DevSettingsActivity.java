/*
 * Base class for DevSettingsActivity that wires Hilt injection into the activity lifecycle. Both
 * constructors register a listener that calls inject() once a Context is available, which is
 * before onCreate runs. inject() fetches the activity component from a lazily created,
 * lock-guarded ActivityComponentManager and casts it to the injector interface to fill the
 * subclass's fields. The default view-model factory is replaced so Hilt view models can be created
 * from this activity.
 */
package com.dalneria.dev_settings;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_DevSettingsActivity extends AppCompatActivity implements GeneratedComponentManager {
  /**
   * Volatile so the double-checked creation in getComponentManager publishes a fully built manager
   * to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards against injecting twice, whether inject() is called from the listener or directly.
   */
  private boolean injected = false;

  public Hilt_DevSettingsActivity() {
    _initHiltInternal();
  }

  public Hilt_DevSettingsActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public void inject() {
    if (!injected) {
      // Set before the component call, so any later inject() returns at once.
      injected = true;
      ((DevSettingsActivity_GeneratedInjector) generatedComponent()).injectDevSettingsActivity((DevSettingsActivity) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager(
      ) {
    // The unlocked check avoids taking the lock once the manager exists, and the check inside the
    // lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager(
      ) {
    // Public and non-final, so a subclass may return a different manager, which
    // getComponentManager then caches.
    return new ActivityComponentManager(this);
  }

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the activity's own default factory, which keeps serving view models that Hilt does not
    // handle.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
