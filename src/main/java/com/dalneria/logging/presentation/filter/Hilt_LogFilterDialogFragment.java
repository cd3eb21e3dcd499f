/*
 * Base dialog fragment that connects its subclass to Hilt's dependency graph. On either onAttach
 * overload it wraps the host context in a component-aware ContextWrapper and then injects the
 * subclass once through the fragment component. getContext and onGetLayoutInflater hand out that
 * wrapped context, and getDefaultViewModelProviderFactory routes ViewModel creation through Hilt's
 * factory. The component manager is built lazily under a lock and shared by generatedComponent and
 * inject.
 */
package com.dalneria.logging.presentation.filter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_LogFilterDialogFragment extends DialogFragment implements GeneratedComponentManager {
   private ContextWrapper componentContext;
   /**
    * Read from the host context together with the wrapper; when true, getContext returns the
    * cached wrapper, possibly null, instead of null after the host context is gone.
    */
   private boolean disableGetContextFix;
   /**
    * Volatile so the unlocked first check in componentManager sees a fully built instance.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   public Hilt_LogFilterDialogFragment() {
   }

   public Hilt_LogFilterDialogFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   /**
    * Only the first call does work; later calls keep the wrapper built from the host context seen
    * at that time.
    */
   private void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   /**
    * Double-checked locking: only the first caller that finds it null creates the manager, through
    * the overridable createComponentManager.
    */
   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Without a host context, return null unless the fix is disabled
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory wraps the default one, which remains the fallback for ViewModels that Hilt
      // does not bind.
      ViewModelProvider.Factory lastDefaultFactory = super.getDefaultViewModelProviderFactory();
      return DefaultViewModelFactories.getFragmentFactory(this, lastDefaultFactory);
   }

   /**
    * The flag keeps injection to a single run even if both onAttach overloads fire; the cast needs
    * this to be a LogFilterDialogFragment, or it throws ClassCastException.
    */
   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((LogFilterDialogFragment_GeneratedInjector) this.generatedComponent()).injectLogFilterDialogFragment((LogFilterDialogFragment) this);
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper currentContext = this.componentContext;
      boolean sameActivity;
      // A first attach, with no wrapper yet, always passes; attaching to an activity other than
      // the one behind the existing wrapper fails the check below.
      if (currentContext != null && FragmentComponentManager.findActivity(currentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // Wrapper first, then injection, both after super.onAttach so the host context is available.
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater lastInflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater so views this fragment inflates get the component-aware context.
      return lastInflater.cloneInContext(FragmentComponentManager.createContextWrapper(lastInflater, this));
   }
}
