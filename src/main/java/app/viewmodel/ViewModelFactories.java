/*
 * Builds a HiltViewModelFactory for an activity or a fragment. Both methods read FactoryComponents
 * through an entry point on the host and take the default-arguments bundle from the host. When no
 * factory is given, they build a fallback k0_2 from the application, host and bundle. They pass
 * everything on, so classes named in viewModelKeys are built through the saved-state path and all
 * other classes through the fallback.
 */
package app.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.q0_2;

import b0.d_2;

import ib.f_2;

import java.util.Set;

public final class ViewModelFactories {

    /**
     * Entry point giving access to the factory components for an activity.
     */
    public interface ActivityEntryPoint {

        FactoryComponents getHiltInternalFactoryFactory();
    }

    /**
     * Entry point giving access to the factory components for a fragment.
     */
    public interface FragmentEntryPoint {

        FactoryComponents getHiltInternalFactoryFactory();
    }

    /**
     * The components required to provide the HiltViewModelFactory.
     */
    public static final class FactoryComponents {

        public final Application application;
        /**
         * Class names matched against modelClass.getName() to choose the Hilt path.
         */
        public final Set<String> viewModelKeys;
        public final f_2 savedStateModule;

        public FactoryComponents(
                Application application, Set<String> viewModelKeys,
                f_2 savedStateModule) {
            this.application = application;
            this.viewModelKeys = viewModelKeys;
            this.savedStateModule = savedStateModule;
        }
    }

    /** Returns the default Factory for an Activity. */
    public static HiltViewModelFactory hiltViewModelFactoryForActivity(
            ComponentActivity activity, q0_2.b_2 defaultFactory) {
        FactoryComponents bindings =
                ((ActivityEntryPoint) d_2.K(ActivityEntryPoint.class, activity))
                        .getHiltInternalFactoryFactory();
        Set<String> keys = bindings.viewModelKeys;
        // An activity started without an intent gets a null bundle instead of failing; otherwise
        // the intent's extras become the default arguments.
        Bundle bundle = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
        // A caller-supplied factory is kept as is; only null gets the k0_2 fallback.
        if (defaultFactory == null) {
            defaultFactory =
                    new k0_2(bindings.application, activity, bundle);
        }
        return new HiltViewModelFactory(
                activity, bundle, keys, defaultFactory, bindings.savedStateModule);
    }

    /** Returns the default Factory for a Fragment. */
    public static HiltViewModelFactory hiltViewModelFactoryForFragment(
            Fragment fragment, q0_2.b_2 defaultFactory) {
        FactoryComponents factoryComponents =
                ((FragmentEntryPoint) d_2.K(FragmentEntryPoint.class, fragment))
                        .getHiltInternalFactoryFactory();

        Set<String> keys = factoryComponents.viewModelKeys;
        // Fragment arguments, possibly null, are the default arguments given to the fallback and
        // to the Hilt factory.
        Bundle bundle = fragment.getArguments();
        if (defaultFactory == null) {
            defaultFactory =
                    new k0_2(factoryComponents.application, fragment, bundle);
        }
        return new HiltViewModelFactory(
                fragment, bundle, keys, defaultFactory, factoryComponents.savedStateModule);
    }
}
