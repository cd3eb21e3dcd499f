/*
 * Passes either a consumed value or a task failure, together with the stored target, to a static
 * handler picked by the kind code.
 */
package com.google.firebase.database.android;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.database.core.TokenProvider;
import com.dalneria.configuration.FirebaseConfigurationDataSource;
import com.dalneria.selectcage.presentation.SelectCageViewModel;
import com.dalneria.stringresource.repository.StringResourceRepository;

import dc.o_2;

import gc.c;

public final class e_2 implements OnFailureListener, c {
    // Selects which target each callback is forwarded to
    public final int a;
    public final Object b;

    public e_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public void accept(Object obj) {
        // Kind 0 expects an ec.c value for the view model; every other kind treats the value as a
        // Throwable for the string resource repository.
        switch (this.a) {
            case 0:
                SelectCageViewModel.showLoadingOnClick((SelectCageViewModel) this.b, (ec.c) obj);
                return;
            default:
                StringResourceRepository.handleError((StringResourceRepository) this.b, (Throwable) obj);
                return;
        }
    }

    @Override
    public void onFailure(Exception exc) {
        // Here kind 0 expects a token completion listener as target instead, so the target's type
        // depends on which callback the instance serves; other kinds report the exception as a
        // configuration fetch error.
        switch (this.a) {
            case 0:
                AndroidAuthTokenProvider.e((TokenProvider.GetTokenCompletionListener) this.b, exc);
                return;
            default:
                FirebaseConfigurationDataSource.reportFetchConfigurationError((o_2) this.b, exc);
                return;
        }
    }
}
