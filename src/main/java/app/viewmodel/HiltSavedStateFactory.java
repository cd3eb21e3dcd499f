/*
 * Builds Hilt view models for a saved-state owner. d asks the saved-state module for a component
 * built around the given handle, gets the view-model map entry point from it, looks up a provider
 * by the model class's fully qualified name and returns a new instance from that provider.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.n0_2;

import javax.inject.Provider;

import b0.d_2;

import e3.c;

import ib.f_2;

public final class HiltSavedStateFactory extends androidx.lifecycle.Provider {

    public final f_2 savedStateModule;

    public HiltSavedStateFactory(c owner, Bundle defaultArgs, f_2 savedStateModule) {
        super(owner, defaultArgs);
        this.savedStateModule = savedStateModule;
    }

    @Override
    public final <T extends n0_2> T d(String key, Class<T> modelClass,
                                        g0_2 handle) {
        HiltViewModelFactory.ViewModelMapProvider entryPoint =
                (HiltViewModelFactory.ViewModelMapProvider) d_2.K(HiltViewModelFactory.ViewModelMapProvider.class,
                        savedStateModule.savedStateHandle(handle).build());

        final Provider<n0_2> provider =
                entryPoint.getHiltViewModelMap().get(modelClass.getName());

        // A class missing from the map fails here with IllegalStateException instead of returning
        // null.
        if (provider == null) {
            throw new IllegalStateException(
                    "Expected the @HiltViewModel-annotated class '"
                            + modelClass.getName()
                            + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
        }

        //noinspection unchecked
        return (T) provider.get();
    }
}
