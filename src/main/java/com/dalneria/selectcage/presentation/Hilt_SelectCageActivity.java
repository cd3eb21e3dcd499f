/*
 * Base class for SelectCageActivity that wires in Hilt injection. Construction registers a
 * context-available listener. Once the activity has a context, that listener calls inject(), which
 * casts the lazily built activity component to SelectCageActivity_GeneratedInjector and fills the
 * activity's fields. The default ViewModel factory is also routed through Hilt.
 */
package com.dalneria.selectcage.presentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SelectCageActivity extends AppCompatActivity
    implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Keeps inject() to at most one run per activity, even if the listener fires again.
   */
  private boolean injected = false;

  public Hilt_SelectCageActivity() {
    super();

    _initHiltInternal();
  }

  public Hilt_SelectCageActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  public GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(android.content.Context context) {
        inject();
      }
    });
  }

  public void inject() {
    // The flag is set before injecting, so a call made during injection returns at once.
    if (!injected) {
      injected = true;
      ((SelectCageActivity_GeneratedInjector) generatedComponent()).injectSelectCageActivity((SelectCageActivity)this);
    }
  }

  public final ActivityComponentManager lazyComponentManager() {
    // Double-checked locking. The volatile read gives a lock-free fast path, and the second null
    // check inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
