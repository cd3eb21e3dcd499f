/*
 * One object serves as the callback for several unrelated interfaces. Each method casts the stored
 * target to the type its handler expects and hands the argument to a static helper. Only
 * attachCompleter, accept and apply read callbackId. analyze, handle and both then overloads
 * ignore it and cast target every time. A caller must pair the id and target type with the
 * interface the instance is given to, or a ClassCastException follows when the callback fires.
 */
package com.dalneria.casino;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dalneria.firebase.database.model.Config;
import com.dalneria.network.api.GeolocationServiceFactory;
import com.dalneria.stringresource.repository.StringResourceRepository;
import com.garsavex.sdk.camera.camera2.interop.Camera2CameraControl;
import com.garsavex.sdk.camera.core.ImageAnalysis;
import com.garsavex.sdk.camera.core.ImageProxy;
import com.garsavex.sdk.camera.core.impl.DeferrableSurface;
import com.garsavex.sdk.internal.i4_2;

import functions.ValueConsumer;
import functions.ValueFunction;
import futures.CallbackFuture;
import mapping.MapFunction;
import transform.StringTransformer;

import java.util.List;
import java.util.Map;

/**
 * Forwards callbacks from several libraries to a target object; the callback id selects the handler.
 */
public final class DelegatingCallback implements ValueConsumer, MapFunction, Deferred.DeferredHandler, Continuation, SuccessContinuation, ValueFunction, CallbackFuture.Resolver, ImageAnalysis.Analyzer {

    /**
     * Chooses the branch in three methods: attachCompleter (8, or else DeferrableSurface), accept
     * (0, 1, or else HomeFragment) and apply (5, 6, or else StringTransformer). Any unmatched
     * value falls to the default branch instead of failing.
     */
    public final int callbackId;

    public final Object target;

    @Override // futures.CallbackFuture.Resolver
    public final Object attachCompleter(CallbackFuture.Completer completer) {
        // Only id 8 routes to Camera2CameraControl. Every other id, including those meant for
        // accept or apply, treats target as a DeferrableSurface.
        switch (this.callbackId) {
            case 8:
                return Camera2CameraControl.c((Camera2CameraControl) this.target, completer);
            default:
                return DeferrableSurface.a((DeferrableSurface) this.target, completer);
        }
    }

    @Override // com.garsavex.sdk.camera.core.ImageAnalysis.Analyzer
    public final void analyze(ImageProxy imageProxy) {
        i4_2.c((i4_2) this.target, imageProxy);
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider provider) {
        AnalyticsDeferredProxy.a((AnalyticsDeferredProxy) this.target, provider);
    }

    public DelegatingCallback(Object obj, int i) {
        this.callbackId = i;
        this.target = obj;
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        return FirebaseRemoteConfig.f((FirebaseRemoteConfig) this.target, (Void) obj);
    }

    @Override // functions.ValueConsumer
    public final void accept(Object obj) {
        // For example, id 1 with a HomeViewModel target sends the Throwable to the loyalty color
        // error handler. Id 7 falls to the default, which casts target to HomeFragment and the
        // value to Map.
        switch (this.callbackId) {
            case 0:
                HomeViewModel.onServerTimeError((HomeViewModel) this.target, (Throwable) obj);
                return;
            case 1:
                HomeViewModel.onLoyaltyColorConfigError((HomeViewModel) this.target, (Throwable) obj);
                return;
            default:
                HomeFragment.onStringsObserved((HomeFragment) this.target, (Map) obj);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        return Utils.b((TaskCompletionSource) this.target, task);
    }

    @Override // functions.ValueFunction
    public final Object apply(Object obj) {
        // The default branch expects a StringTransformer target while still calling a
        // StringResourceRepository static method, and the value must be a String.
        switch (this.callbackId) {
            case 5:
                return GeolocationServiceFactory.resolveGeolocationService((GeolocationServiceFactory) this.target, (Config) obj);
            case 6:
                return StringResourceRepository.handleStringList((StringResourceRepository) this.target, (List) obj);
            default:
                return StringResourceRepository.transformString((StringTransformer) this.target, (String) obj);
        }
    }
}
