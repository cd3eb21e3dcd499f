package ob;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ie.imobile.extremepush.ui.InboxActivity;

import java.lang.ref.WeakReference;

/** Stand-in for the Xtremepush SDK's inbox button listener (not served): opens the inbox. */
public final class InboxButtonClickListener implements View.OnClickListener {
    private final WeakReference<Activity> activityRef;

    public InboxButtonClickListener(PushConnector connector, WeakReference<Activity> activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public void onClick(View view) {
        Activity activity = activityRef.get();
        if (activity != null) {
            activity.startActivityForResult(new Intent(activity, InboxActivity.class), 0);
        }
    }
}
