/*
 * Base class for SelectCageFragment that supplies Hilt injection. On attach it wraps the host
 * context in a component context and then calls inject(), which fills the fragment's fields
 * through the lazily built fragment component. getContext() and the layout inflater both hand out
 * wrapped contexts, so lookups and views made from this fragment can reach the component.
 */
package com.dalneria.selectcage.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SelectCageFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Wrapper around the attach-time context. It is built once and reused for the rest of the
   * fragment's life.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the context when the wrapper is built. When true, getContext() still returns the
   * wrapper after the fragment has lost its base context.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_SelectCageFragment() {
    super();
  }

  public Hilt_SelectCageFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper componentContext = this.componentContext;
    // Rejects a later attach to a different activity, because the cached wrapper still points at
    // the first one. Attaching again to the same activity passes.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is captured only here, together with the wrapper, so it reflects the first attach
      // context.
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // After detach the base context is null. Unless the fix is disabled, null is returned instead
    // of the stale wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation uses a clone of the inflater bound to a wrapper, so views inflated here can reach
    // the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Both onAttach overloads call inject(), and this flag turns any second call into a no-op.
    if (!injected) {
      injected = true;
      ((SelectCageFragment_GeneratedInjector) generatedComponent()).injectSelectCageFragment((SelectCageFragment)this);
    }
  }

  public final FragmentComponentManager lazyComponentManager() {
    // A volatile read comes first, then a recheck under the lock, so only one manager is ever
    // created even under concurrent first access.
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
