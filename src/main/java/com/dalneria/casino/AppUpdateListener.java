/*
 * Adapts Play Core update task callbacks to RouteActivity. A failure goes to
 * RouteActivity.handleUpdateError, and a success goes to RouteActivity.resumeUpdateFlow. Both
 * calls use the activity given at construction.
 */
package com.dalneria.casino;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;

public final class AppUpdateListener implements OnSuccessListener, OnFailureListener {

    public final RouteActivity activity;

    public AppUpdateListener(RouteActivity routeActivity) {
        this.activity = routeActivity;
    }

    @Override // com.google.android.play.core.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        RouteActivity.handleUpdateError(this.activity, exc);
    }

    @Override // com.google.android.play.core.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // The result is cast without a check, so a task yielding anything but AppUpdateInfo throws
        // ClassCastException.
        RouteActivity.resumeUpdateFlow(this.activity, (AppUpdateInfo) obj);
    }
}
