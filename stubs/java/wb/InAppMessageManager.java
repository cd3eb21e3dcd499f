package wb;

import android.app.Activity;
import android.util.Pair;

import ie.imobile.extremepush.api.model.Message;
import ie.imobile.extremepush.api.model.events.InAppActionDeliveredEvent;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import vb.WebViewHolder;

/**
 * Stand-in for the Xtremepush SDK's in-app message manager (not served): queued messages are shown
 * in the current activity, one WebViewHolder per activity, and each first showing is reported as
 * delivered on the EventBus.
 */
public final class InAppMessageManager {
    public static boolean restoreOnResume;

    public final Queue<MessageTask> messageQueue = new LinkedList<>();
    public final List<Pair<WeakReference<Activity>, WebViewHolder>> holders = new ArrayList<>();
    public Reference<Activity> currentActivity;
    public WebViewHolder currentHolder;
    public String lastActivityName;
    public boolean messageShown;
    public Message restoredMessage;

    public void processQueue() {
        Activity activity = currentActivity == null ? null : currentActivity.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        MessageTask task;
        while ((task = messageQueue.poll()) != null) {
            showMessage(activity, task.message, false);
        }
    }

    public WebViewHolder findHolder(Activity activity) {
        for (Pair<WeakReference<Activity>, WebViewHolder> pair : holders) {
            if (pair.first.get() == activity) {
                return pair.second;
            }
        }
        return null;
    }

    public void showMessage(Activity activity, Message message, boolean restored) {
        WebViewHolder holder = findHolder(activity);
        if (holder == null) {
            holder = new WebViewHolder(activity);
            holders.add(Pair.create(new WeakReference<>(activity), holder));
        }
        currentHolder = holder;
        holder.show(message);
        if (!restored) {
            EventBus.getInstance().post(new InAppActionDeliveredEvent(message));
        }
    }

    public final class MessageTask {
        public final Message message;

        public MessageTask(Message message) {
            this.message = message;
        }
    }
}
