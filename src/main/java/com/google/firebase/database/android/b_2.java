/*
 * Holds an executor and a token-change listener and passes both, with the incoming value, to
 * static helpers when a deferred provider resolves or an App Check token changes.
 */
package com.google.firebase.database.android;

import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.appcheck.interop.AppCheckTokenListener;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.concurrent.ExecutorService;

public final class b_2 implements AppCheckTokenListener, Deferred.DeferredHandler {
    public final ExecutorService a;
    public final TokenProvider.TokenChangeListener b;

    public b_2(ExecutorService executorService, TokenProvider.TokenChangeListener tokenChangeListener) {
        this.a = executorService;
        this.b = tokenChangeListener;
    }

    @Override
    public final void handle(Provider provider) {
        // The resolved provider is handed on unchanged; the executor is not used here, only
        // forwarded.
        AndroidAuthTokenProvider.f(this.a, this.b, provider);
    }

    @Override
    public final void onAppCheckTokenChanged(AppCheckTokenResult appCheckTokenResult) {
        AndroidAppCheckTokenProvider.a(this.a, this.b, appCheckTokenResult);
    }
}
