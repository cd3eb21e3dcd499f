/*
 * Routes callbacks from many unrelated interfaces to static helpers, using one stored target and
 * an integer kind that picks the helper where a method has several. Methods with a single path,
 * such as a, attachCompleter and registerBreadcrumbHandler, ignore the kind and only cast the
 * target. The largest method turns content supplied by the input method into a receive-content
 * payload and delivers it to the target view. The same kind value means different things in apply,
 * execute, onSuccess and then.
 */
package com.google.firebase.database.android;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dalneria.configuration.ConfigurationRepository;
import com.dalneria.configuration.FirebaseConfigurationDataSource;
import com.dalneria.configuration.LocalConfigurationDataSource;
import com.dalneria.data.account.service.AccountServiceFactoryImpl;
import com.dalneria.data.configuration.repository.ConfigurationServiceFactoryImpl;
import com.dalneria.firebase.database.model.Config;
import com.dalneria.stringresource.StringResourceKey;
import com.dalneria.stringresource.repository.StringResourceRepository;
import com.garsavex.sdk.camera.camera2.interop.Camera2CameraControl;
import com.garsavex.sdk.camera.core.CameraX;
import com.garsavex.sdk.camera.lifecycle.ProcessCameraProvider;

import dc.o_2;
import dc.q_2;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import t1.c;
import t1.f0_2;

public final class d_2 implements OnSuccessListener,
        w1.d_2, m.a_2, SynchronizationGuard.CriticalSection, BreadcrumbSource,
        Continuation, gc.d_2, q_2, s0.b_2.c {
    // Selects which target each callback is forwarded to
    public final int a;
    public final Object b;

    public d_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    // Commits content from the IME to the view as a receive-content payload
    @Override
    public boolean b(w1.e_2 input, int flags, Bundle bundle) {
        // On this path the target must be a View; any other type fails here with
        // ClassCastException.
        View view = (View) this.b;
        // The permission step and the content-info extra happen only on API 25 and above with the
        // lowest flag bit set; otherwise the payload is built without them.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                // If this call throws, a warning is logged and false is returned before anything
                // reaches the view.
                input.a.c();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) input.a.e();
            // A fresh Bundle is created even when one is passed in, so adding the content-info
            // entry leaves the caller's Bundle untouched.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        ClipData clipData = new ClipData(input.a.a(), new ClipData.Item(input.a.b()));
        c.b_2 builder;
        int sdkInt = Build.VERSION.SDK_INT;
        // API 31 and above gets the c.a_2 builder and older levels get c.c_2; both receive the
        // same clip and the value 2.
        if (sdkInt >= 31) {
            builder = new c.a_2(clipData, 2);
        } else {
            builder = new c.c_2(clipData, 2);
        }
        builder.a(input.a.d());
        builder.setExtras(bundle);
        // Returns true only when f0_2.h yields null for this view and payload; any non-null result
        // gives false.
        return f0_2.h(view, builder.build()) == null;
    }

    @Override
    public void a(pc.a_2.a_3 callback) {
        FirebaseConfigurationDataSource.requestAllConfigurations((DatabaseReference) this.b, callback);
    }

    @Override
    public Object apply(Object obj) {
        // Kinds 9, 11, 12, 13 and 14 have their own handlers; every other kind, including 10,
        // falls to the camera provider call with a Context target.
        switch (this.a) {
            case 9:
                return ConfigurationRepository.fallbackToLocalConfigurations((ConfigurationRepository) this.b, (Throwable) obj);
            case 11:
                return LocalConfigurationDataSource.readAssetFileText((LocalConfigurationDataSource) this.b, (String) obj);
            case 12:
                return AccountServiceFactoryImpl.resolveAccountService((AccountServiceFactoryImpl) this.b, (Config) obj);
            case 13:
                return ConfigurationServiceFactoryImpl.resolveConfigurationService((ConfigurationServiceFactoryImpl) this.b,
                        (Config) obj);
            case 14:
                // Unlike the neighbouring cases, the target here is a StringResourceKey rather
                // than an owning object, and the incoming List is the second argument.
                return StringResourceRepository.findStringResource((StringResourceKey) this.b, (List) obj);
            default:
                return ProcessCameraProvider.b((Context) this.b, (CameraX) obj);
        }
    }

    @Override
    public Object attachCompleter(s0.b_2.a_2 completer) {
        return Camera2CameraControl.a((Camera2CameraControl) this.b, completer);
    }

    @Override
    public Object execute() {
        // Kind 2 calls cleanUp directly on the EventStore, kind 3 goes to Uploader, and any other
        // kind to WorkInitializer, with the target cast to match.
        switch (this.a) {
            case 2:
                return ((EventStore) this.b).cleanUp();
            case 3:
                return Uploader.i((Uploader) this.b);
            default:
                return WorkInitializer.a((WorkInitializer) this.b);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Kind 0 expects an auth GetTokenResult; every other kind treats the result as a
        // DataSnapshot and passes it to the fetch-error reporter.
        switch (this.a) {
            case 0:
                AndroidAuthTokenProvider.b((TokenProvider.GetTokenCompletionListener) this.b, (GetTokenResult) obj);
                return;
            default:
                FirebaseConfigurationDataSource.reportFetchConfigurationsError((o_2) this.b, (DataSnapshot) obj);
                return;
        }
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        // The kind is not consulted; the target must be the AnalyticsDeferredProxy that receives
        // the handler.
        AnalyticsDeferredProxy.c((AnalyticsDeferredProxy) this.b, breadcrumbHandler);
    }

    @Override
    public Object then(Task task) {
        // Kind 6 pairs a CountDownLatch with the finished task, kind 7 a previously stored Task,
        // and any other kind a FirebaseRemoteConfig instance.
        switch (this.a) {
            case 6:
                return Utils.c((CountDownLatch) this.b, task);
            case 7:
                return FirebaseRemoteConfig.h((Task) this.b, task);
            default:
                return FirebaseRemoteConfig.i((FirebaseRemoteConfig) this.b, task);
        }
    }
}
