/*
 * Adapts one stored target to two callback interfaces, passing each callback's argument with the
 * target to a static handler picked by the kind code. The same code selects different handlers in
 * accept and onSuccess, so the target's type must suit whichever method is actually invoked.
 */
package com.google.firebase.database.android;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.core.TokenProvider;
import com.dalneria.casino.HomeFragment;
import com.dalneria.casino.HomeViewModel;
import com.dalneria.configuration.FirebaseConfigurationDataSource;
import com.dalneria.firebase.database.model.Config;

import dc.o_2;

import gc.c;

public final class a_2 implements OnSuccessListener, c {
    // Selects which target each callback is forwarded to
    public final int a;
    public final Object b;

    /**
     * The target is cast only when a callback fires, so a mismatched kind and target fails with
     * ClassCastException then, not here.
     */
    public a_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public void accept(Object obj) {
        switch (this.a) {
            case 0:
                HomeFragment.onMitekPackageSuccess((HomeFragment) this.b, (String) obj);
                return;
            case 1:
                HomeFragment.onCheckPackageSuccess((HomeFragment) this.b, (String) obj);
                return;
            // Every kind other than 0 and 1 routes here and expects a Config value.
            default:
                HomeViewModel.onPortalConfigReceived((HomeViewModel) this.b, (Config) obj);
                return;
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.a) {
            case 0:
                AndroidAppCheckTokenProvider.e((TokenProvider.GetTokenCompletionListener) this.b, (AppCheckTokenResult) result);
                return;
            // Any nonzero kind treats the result as a DataSnapshot for the configuration data
            // source.
            default:
                FirebaseConfigurationDataSource.deliverAllConfigurations((o_2) this.b, (DataSnapshot) result);
                return;
        }
    }
}
