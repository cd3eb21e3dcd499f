/*
 * A RelativeLayout base for BonusButton that obtains its dependencies while the view is being
 * constructed. Each constructor calls inject after super. inject lazily creates a
 * ViewComponentManager, asks it for the component, casts that to BonusButton_GeneratedInjector and
 * passes this view in. The injected flag limits this to one request per instance.
 */
package com.dalneria.component;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_BonusButton extends RelativeLayout implements GeneratedComponentManager<Object> {
    private ViewComponentManager componentManager;

    /**
     * Set before the injector call, so any later call to inject returns at once.
     */
    private boolean injected = false;

    public Hilt_BonusButton(Context context) {
        super(context);
        inject();
    }

    public Hilt_BonusButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public Hilt_BonusButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }

    @TargetApi(21)
    public Hilt_BonusButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Runs during the superclass constructor through inject, so an override executes before a
     * subclass's own fields are initialized.
     */
    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    public void inject() {
        // The cast of this to BonusButton below requires every instance to be a BonusButton; any
        // other subclass throws ClassCastException here.
        if (!injected) {
            injected = true;
            ((BonusButton_GeneratedInjector) generatedComponent()).injectBonusButton((BonusButton) this);
        }
    }

    /**
     * Creates the manager on first use; the view is confined to one thread, and nothing here
     * guards against concurrent first calls.
     */
    public final ViewComponentManager componentManager() {
        if (this.componentManager == null) {
            this.componentManager = createComponentManager();
        }
        return this.componentManager;
    }
}
