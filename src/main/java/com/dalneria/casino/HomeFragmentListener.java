/*
 * Adapts two callback interfaces to static HomeFragment handlers for one stored fragment. Task
 * completions go to one of two handlers chosen by kind, and activity results always go to the
 * permissions handler.
 */
package com.dalneria.casino;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

// Forwards task completions and permission results to the home fragment.
public final class HomeFragmentListener implements OnCompleteListener, ActivityResultCallback {

    public final int kind;

    public final HomeFragment fragment;

    public HomeFragmentListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Ignores kind, and the result is cast to Map, so this instance suits only a callback that
     * delivers a Map.
     */
    @Override
    public final void onActivityResult(Object result) {
        HomeFragment.onPermissionsResult(fragment, (Map) result);
    }

    @Override
    public final void onComplete(Task task) {
        // Kind 0 goes to the review-info handler, and any other value goes to the review-flow
        // handler.
        switch (kind) {
            case 0:
                HomeFragment.onReviewInfoComplete(fragment, task);
                return;
            default:
                HomeFragment.onReviewFlowComplete(fragment, task);
                return;
        }
    }
}
