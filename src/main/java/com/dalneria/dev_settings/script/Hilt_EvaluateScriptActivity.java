/*
 * Base activity that injects EvaluateScriptActivity through Hilt once the activity has a context.
 * Each constructor registers a listener that calls inject. inject builds a single
 * ActivityComponentManager on first use, casts its component to
 * EvaluateScriptActivity_GeneratedInjector and injects the subclass, with a flag stopping a second
 * injection. The default view model factory is wrapped for Hilt.
 */
package com.dalneria.dev_settings.script;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_EvaluateScriptActivity extends AppCompatActivity implements GeneratedComponentManager {
  /**
   * Volatile so that a thread passing the unlocked null check sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set once inject has run, so a repeated context callback does not inject again.
   */
  private boolean injected = false;

  public Hilt_EvaluateScriptActivity() {
    _initHiltInternal();
  }



  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked: the outer check avoids the lock after setup, and the inner check stops two
    // racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injection call. The cast fails with ClassCastException for any
      // subclass other than EvaluateScriptActivity.
      injected = true;
      ((EvaluateScriptActivity_GeneratedInjector) generatedComponent()).injectEvaluateScriptActivity((EvaluateScriptActivity)this);
    }
  }

  public Hilt_EvaluateScriptActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // ComponentActivity fires this listener inside its own onCreate, so the fields are injected
    // before the subclass's onCreate body runs past super.onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory creates the view models bound for this activity and defers to the superclass
    // factory for any others.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
