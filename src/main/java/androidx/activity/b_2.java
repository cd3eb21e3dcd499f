/*
 * Runnable that carries an integer tag and a target object and, when run, performs the one task
 * the tag selects on that target. The constructor only stores the pair, and each case casts the
 * target to the type its task needs. Tasks include refreshing an activity's menu, loading the
 * emoji font and handing the result to a callback, resetting tracker and controller state,
 * starting a one-thread executor, and reading leftover NDK crash files. Any tag outside 0–16 falls
 * to the default, which treats the target as a ScrollView.
 */
package androidx.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.i1_2;
import androidx.emoji2.text.l_2;
import androidx.emoji2.text.n;

import com.google.firebase.installations.FirebaseInstallations;
import com.dalneria.handler.MenuHandler$setActive$mThread$1;
import com.dalneria.network.state.SingleCallbackConnectionStateTracker;
import com.garsavex.sdk.internal.a00;
import com.garsavex.sdk.internal.g4_2;
import com.garsavex.sdk.internal.m6_2$b;
import com.garsavex.sdk.internal.o10;
import com.garsavex.sdk.internal.u10;

import fonts.FontResult;

import graphics.FontFiles;
import graphics.TypefaceFactory;

import java.io.File;
import java.nio.MappedByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import ndk.NdkCrashHandler;

import persistence.FileUtils;
import persistence.Loggers;

import scheduling.Controller;
import scheduling.Dispatcher;

import tracing.TraceHelper;

import tracking.ChangeTracker;
import tracking.TrackerCallback;
import tracking.TrackerObserver;

public final class b_2 implements Runnable {
    /**
     * Selects the branch in run(); it must agree with the runtime type of b_5, or that branch's
     * cast throws ClassCastException.
     */
    public final int a;
    public final Object b_5;

    @Override
    public final void run() {
        // The cases are independent; each one returns after its single task, so no branch ever
        // reaches another.
        switch (this.a) {
            case 0: {
                ((ComponentActivity)this.b_5).invalidateMenu();
                return;
            }
            case 1: {
                g_2.a((g_2)this.b_5);
                return;
            }
            case 2: {
                l_2.b_2 loader = (l_2.b_2)this.b_5;
                // If no callback is set when the task starts, nobody is waiting for the result, so
                // the font is not fetched at all.
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    FontResult font = loader.d();
                    int resultCode = font.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Only result code 0 continues; any other code is thrown here and reported
                    // through the catch below.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    n repo;
                    try {
                        // The trace sections nest, with the typeface build outside and the
                        // metadata repo creation inside, and each finally ends its own section so
                        // begin and end calls stay balanced even when an exception is thrown.
                        TraceHelper.Section.begin("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FontResult[] fontResults = {font};
                        Typeface typeface = TypefaceFactory.impl.createFromFontInfo(loader.a, fontResults, 0);
                        MappedByteBuffer buffer = FontFiles.mapFile(loader.a, font.uri);
                        // Both the typeface and the memory-mapped font file are needed to build
                        // the metadata repo, so a missing one is an error.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            TraceHelper.Section.begin("EmojiCompat.MetadataRepo.create");
                            repo = new n(typeface, androidx.emoji2.text.m_2.a(buffer));
                        } finally {
                            TraceHelper.Section.end();
                        }
                    } finally {
                        TraceHelper.Section.end();
                    }
                    // The callback is read again under loader.d, and the result is delivered only
                    // if it is still set.
                    synchronized (loader.d) {
                        androidx.emoji2.text.f_2.h_2 callback = loader.h;
                        if (callback != null) {
                            callback.b(repo);
                        }
                    }
                    // loader.b() runs after both the success and the failure path.
                    loader.b();
                }
                catch (Throwable error) {
                    synchronized (loader.d) {
                        androidx.emoji2.text.f_2.h_2 callback = loader.h;
                        if (callback != null) {
                            callback.a(error);
                        }
                    }
                    loader.b();
                }
                return;
            }
            case 3: {
                ((Controller.State)this.b_5).index = -1;
                return;
            }
            case 4: {
                ((Dispatcher.Job)this.b_5).perform();
                return;
            }
            case 5: {
                Context context = (Context)this.b_5;
                // The pool has no core threads, at most one worker and a 0 ms keep-alive, so it
                // runs queued tasks one at a time and its thread ends once the unbounded queue is
                // empty.
                ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                executor.execute(new i1_2(context, 4));
                return;
            }
            case 6: {
                ChangeTracker tracker = (ChangeTracker)this.b_5;
                // The locks are taken tracker first, then tableStates.
                synchronized (tracker) {
                    tracker.refreshPending = false;
                    ChangeTracker.TableStates tableStates = tracker.tableStates;
                    synchronized (tableStates) {
                        // Every table flag is cleared and needsSync is set while tableStates is
                        // locked, so code that holds that lock sees both changes together.
                        Arrays.fill(tableStates.flags, false);
                        tableStates.needsSync = true;
                        return;
                    }
                }
            }
            case 7: {
                ((TrackerObserver)this.b_5).getClass();
                Collections.emptyList();
                throw null;
            }
            case 8: {
                ((TrackerCallback)this.b_5).getClass();
                throw null;
            }
            case 9: {
                NdkCrashHandler handler = (NdkCrashHandler)this.b_5;
                // If the directory does not exist, nothing is read and clearCrashData is not
                // called.
                if (FileUtils.existsSafe(handler.ndkCrashDataDirectory)) {
                    try {
                        File[] files = FileUtils.listFilesSafe(handler.ndkCrashDataDirectory, null, Loggers.DEFAULT);
                        if (files != null) {
                            for (File file : files) {
                                String name = file.getName();
                                // Each recognized file name fills one handler field; unknown names
                                // are skipped.
                                if (name == null) continue;
                                switch (name) {
                                    case "network_information":
                                        handler.lastNetworkInfo = NdkCrashHandler.readFileContent(file, handler.fileReader);
                                        continue;
                                    case "last_view_event":
                                        handler.lastViewEvent = NdkCrashHandler.readFileContent(file, handler.fileReader);
                                        continue;
                                    case "user_information":
                                        handler.lastUserInfo = NdkCrashHandler.readFileContent(file, handler.fileReader);
                                        continue;
                                    // The crash log is read as plain text, while the other three
                                    // files go through the handler's fileReader.
                                    case "crash_log":
                                        handler.lastNdkCrashLog = FileUtils.readText(file);
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    }
                    catch (SecurityException e) {
                        j_2.Q(handler.internalLogger, "Error while trying to read the NDK crash directory", e, 4);
                    }
                    finally {
                        // The crash data is cleared after the read attempt, whether it succeeded
                        // or threw.
                        handler.clearCrashData();
                    }
                }
                return;
            }
            case 10: {
                FirebaseInstallations.b((FirebaseInstallations)this.b_5);
                return;
            }
            case 11: {
                MenuHandler$setActive$mThread$1.clearBackground((View)this.b_5);
                return;
            }
            case 12: {
                SingleCallbackConnectionStateTracker.runStartTracking((SingleCallbackConnectionStateTracker)this.b_5);
                return;
            }
            case 13: {
                a00.e((a00)this.b_5);
                return;
            }
            case 14: {
                g4_2.j((g4_2)this.b_5);
                return;
            }
            case 15: {
                m6_2$b.b((o10)this.b_5);
                return;
            }
            case 16: {
                o10.a_2.c((o10.a_2)this.b_5);
                return;
            }
            default: {
                u10.c((ScrollView)this.b_5);
                return;
            }
        }
    }

    /**
     * The target comes first and the tag second, which is the reverse of the field order.
     */
    public b_2(Object object, int n) {
        this.a = n;
        this.b_5 = object;
    }
}
