/*
 * Handles the inbox badge response. A JSON body whose non-empty badge differs from the saved count
 * is stored through DeviceStore, and the prepared InboxBadge is posted on the EventBus. Failures,
 * empty bodies, a missing badge or an unchanged value post an InboxBadge with an empty activity
 * reference instead.
 */
package gcm;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cz.msebera.android.httpclient.Header;

import ie.imobile.extremepush.api.model.InboxBadge;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import wb.DeviceStore;
import wb.EventBus;
import wb.Logger2;

public final class InboxBadgeHandler extends BaseResponseHandler {
    public InboxBadge badge;
    public WeakReference<Context> contextRef;

    public InboxBadgeHandler(Context context, WeakReference<Activity> activityRef) {
        super("i", "Failed to retrieve inboxBadge: ");

        this.contextRef = new WeakReference<>(context);
        this.badge = new InboxBadge(activityRef);
    }

    /**
     * Posts an InboxBadge whose activity reference is empty; it is used for every error or
     * no-change outcome.
     */
    public static void clearBadge() {
        EventBus.getInstance().post(new InboxBadge(new WeakReference<>(null)));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String error, Throwable throwable) {
        super.onFailure(statusCode, headers, error, throwable);
        clearBadge();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        Context context = this.contextRef.get();
        Logger2.d("i", "Caught response: " + response);
        // When the context is gone nothing is posted, not even a cleared badge.
        if (context == null) {
            return;
        }

        if (TextUtils.isEmpty(response)) {
            clearBadge();
            return;
        }

        String badgeValue = "";
        try {
            JSONObject json = new JSONObject(response);
            badgeValue = json.optString("badge", "");
        } catch (JSONException | NullPointerException e) {
            Logger2.logError("e", e);
        }

        // Compared as strings: a saved count of 3 and a body {"badge":"3"} match and clear the
        // badge, while "4" differs, so it is saved and posted.
        String savedBadgeValue = String.valueOf(DeviceStore.getInboxBadgeCount(context));
        if (!TextUtils.isEmpty(badgeValue) && !TextUtils.equals(savedBadgeValue, badgeValue)) {
            DeviceStore.setInboxBadge(context, badgeValue);
            EventBus.getInstance().post(this.badge);
        } else {
            clearBadge();
        }
    }
}
