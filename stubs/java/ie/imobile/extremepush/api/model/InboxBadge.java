package ie.imobile.extremepush.api.model;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Stand-in for the Xtremepush SDK's badge event (not served): the activity whose badge to redraw. */
public final class InboxBadge {
    public final WeakReference<Activity> mActivityHolder;

    public InboxBadge(WeakReference<Activity> activityHolder) {
        this.mActivityHolder = activityHolder;
    }
}
