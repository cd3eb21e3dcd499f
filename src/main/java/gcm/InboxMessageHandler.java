/*
 * Handles the inbox response. A JSON body may carry max_age, stored as the inbox invalidation
 * interval when positive; base_url, stored as the inbox URL when non-empty; and html, which is
 * posted on the EventBus as an InboxMessage. Both stores also require DeviceStore.isValid.
 * Failures and bodies without html post an InboxMessage with null content, while a cleared context
 * or an empty body posts nothing.
 */
package gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cz.msebera.android.httpclient.Header;

import ie.imobile.extremepush.api.model.InboxMessage;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import wb.DeviceStore;
import wb.EventBus;
import wb.Logger2;

public final class InboxMessageHandler extends BaseResponseHandler {
    public WeakReference<Context> contextRef;

    public InboxMessageHandler(Context context) {
        super("InboxResponseHandler", "Failed to retrieve inbox: ");
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String error, Throwable throwable) {
        super.onFailure(statusCode, headers, error, throwable);
        EventBus.getInstance().post(new InboxMessage(null));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        Context context = this.contextRef.get();
        Logger2.d("InboxResponseHandler", "Caught response: " + response);
        if (context == null) {
            return;
        }

        if (TextUtils.isEmpty(response)) {
            // Unlike a failure, an empty body posts no message at all.
            return;
        }

        String content = "";

        try {
            JSONObject json = new JSONObject(response);

            // The -1 default marks a missing key; zero or negative values leave the stored
            // interval unchanged.
            long interval = json.optLong("max_age", -1L);
            if (interval > 0 && DeviceStore.isValid(context)) {
                SharedPreferences prefs = context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putLong("SHARED_INBOX_INVALIDATION_INTERVAL", interval);
                editor.apply();
            }

            // The null default lets TextUtils.isEmpty reject both a missing and an empty base_url.
            String baseUrl = json.optString("base_url", null);

            if (!TextUtils.isEmpty(baseUrl) && DeviceStore.isValid(context)) {
                SharedPreferences prefs = context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("SHARED_INBOX_URL", baseUrl);
                editor.apply();
            }

            // A parse error leaves content empty, so the null-content message is posted below.
            content = json.optString("html", "");
        } catch (JSONException | NullPointerException e) {
            Logger2.logError("e", e);
        }

        if (!TextUtils.isEmpty(content)) {
            EventBus.getInstance().post(new InboxMessage(content));
        } else {
            EventBus.getInstance().post(new InboxMessage(null));
        }
    }
}
