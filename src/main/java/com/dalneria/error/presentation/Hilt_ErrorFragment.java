/*
 * Base dialog fragment that connects ErrorFragment to Hilt injection. On attach it builds a
 * context wrapper tied to the fragment's component and injects fields once; the component manager
 * is created lazily under a lock. Inflated views receive the wrapped context, and view models come
 * from Hilt's default factory wrapping the fragment's own.
 */
package com.dalneria.error.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ErrorFragment extends DialogFragment implements GeneratedComponentManager {
  /**
   * Built once, on first attach or first getContext, and reused afterwards; onAttach(Activity)
   * requires a later activity to match it.
   */
  private ContextWrapper componentContext;

  /**
   * volatile so the double-checked creation in getComponentManager publishes a fully built manager
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  // Boolean to keep track if inject() was called.
  private boolean injected = false;

  /**
   * Read from the original context when the wrapper is first built; when true, getContext keeps
   * returning the wrapper after detach.
   */
  private boolean disableGetContextFix;

  public Hilt_ErrorFragment() {
  }

  public Hilt_ErrorFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  // Wrap the inflater so inflated views get a Hilt-aware context.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Reattaching to a different activity fails this check, since the existing wrapper belongs to
    // the first one.
    Preconditions.checkState(componentContext == null
          || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
          + "should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // initializeComponentContext does nothing once the wrapper exists and inject does nothing
    // after its first call, so running both onAttach overloads is harmless.
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Behave like a detached Fragment and return null, unless the context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }

    initializeComponentContext();
    return componentContext;
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so a re-entrant call during injection does not
      // inject twice.
      injected = true;
      ((ErrorFragment_GeneratedInjector) generatedComponent()).injectErrorFragment((ErrorFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null check inside the lock stops two threads that both saw null from creating
        // two managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
