/*
 * Base activity that injects SendNotificationActivity through Hilt as soon as the activity has a
 * context. Both constructors register a context-available listener that calls inject. inject
 * lazily builds one ActivityComponentManager, asks it for the component, casts that to
 * SendNotificationActivity_GeneratedInjector and injects the subclass. The injected flag keeps
 * repeated callbacks from injecting twice. The view model factory is wrapped so Hilt can supply
 * view models for this activity.
 */
package com.dalneria.dev_settings.notification;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SendNotificationActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile so that the double-checked locking in getComponentManager never hands out a partly
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_SendNotificationActivity() {
        _initHiltInternal();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    public final ActivityComponentManager getComponentManager() {
        // The unlocked check skips the lock once the manager exists. The second check inside the
        // lock stops two threads that both saw null from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }



    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a later context callback on the same instance
            // does nothing. The cast means only SendNotificationActivity may extend this class;
            // any other subclass fails with ClassCastException.
            injected = true;
            ((SendNotificationActivity_GeneratedInjector) generatedComponent())
                    .injectSendNotificationActivity((SendNotificationActivity) this);
        }
    }
    public Hilt_SendNotificationActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // ComponentActivity fires this listener inside its own onCreate, so the fields are filled
        // by the time the subclass's call to super.onCreate returns.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates the view models bound for this activity and falls back to the
        // superclass factory for any others.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
