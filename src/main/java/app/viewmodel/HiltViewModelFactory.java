package app.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.n0_2;
import androidx.lifecycle.q0_2;

import e3.c;

import ib.f_2;

import java.util.Map;
import java.util.Set;

import l2.d_2;

import javax.inject.Provider;

/**
 * Class that creates the correct ViewModel based on the mapping of the given keys to providers.
 */
public final class HiltViewModelFactory implements q0_2.b_2 {

    public interface ViewModelMapProvider {

        Map<String, Provider<n0_2>> getHiltViewModelMap();
    }

    /**
     * Class names, as from getName, of view models served by the saved-state factory; all other
     * classes go to delegateFactory.
     */
    public final Set<String> viewModelKeys;
    public final q0_2.b_2 delegateFactory;
    public final HiltSavedStateFactory hiltSavedStateVmFactory;

    public HiltViewModelFactory(
            c owner,
            Bundle defaultArgs,
            Set<String> viewModelKeys,
            q0_2.b_2 delegateFactory,
            f_2 savedStateModule) {
        this.viewModelKeys = viewModelKeys;
        this.delegateFactory = delegateFactory;
        // Shares the owner and default arguments passed to this factory.
        this.hiltSavedStateVmFactory = new HiltSavedStateFactory(owner, defaultArgs, savedStateModule);
    }

    @Override
    public final <T extends n0_2> T a(Class<T> modelClass) {
        // Hilt view models are built from the saved-state factory, the rest by the delegate
        if (viewModelKeys.contains(modelClass.getName())) {
            return hiltSavedStateVmFactory.a(modelClass);
        }
        return delegateFactory.a(modelClass);
    }

    @Override
    public final n0_2 b(Class modelClass, d_2 extras) {
        // The extras are ignored; creation always takes the single-argument path.
        return a(modelClass);
    }
}
