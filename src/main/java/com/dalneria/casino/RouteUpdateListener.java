/*
 * Adapts three callback interfaces onto one stored target, which each callback casts to the type
 * its handler needs. Activity results and failures cast it to HomeFragment, and success casts it
 * to RouteActivity.
 */
package com.dalneria.casino;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

// Forwards results, failures and update info to the stored target.
public final class RouteUpdateListener implements OnFailureListener, ActivityResultCallback, OnSuccessListener {

    /**
     * Must be a HomeFragment when this instance receives activity results or failures, and a
     * RouteActivity when it receives successes; the wrong type throws ClassCastException when the
     * callback fires.
     */
    public final Object target;

    public RouteUpdateListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        HomeFragment.handleActivityResult((HomeFragment) target, (ActivityResult) result);
    }

    @Override
    public final void onFailure(Exception e) {
        HomeFragment.onReviewRequestFailure((HomeFragment) target, e);
    }

    @Override
    public final void onSuccess(Object result) {
        // The success value is cast to AppUpdateInfo, so this listener suits only tasks that yield
        // one.
        RouteActivity.handleUpdateInfo((RouteActivity) target, (AppUpdateInfo) result);
    }
}
