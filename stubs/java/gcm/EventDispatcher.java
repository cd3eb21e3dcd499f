package gcm;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import ie.imobile.extremepush.api.model.ImpressionItem;
import ie.imobile.extremepush.api.model.TagItem;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import bh.SessionTracker;
import wb.ActivityTracker;
import wb.DeviceStore;

/**
 * Stand-in for the Xtremepush SDK's request queue (not served). Requests go out in order as JSON
 * posts (ConnectionManager) carrying the app key and the device id; a device update holds the
 * queue until its answer (DeviceUpdateHandler releases it), the others do not wait. Tags arrive
 * through tagListener and leave in batches (TagCollector): batching mode 1 sends them a while
 * later, any other mode sends each at once. Nothing in the app records an impression; ImpressionBatch
 * serves gcm.ImpressionCollector.
 */
public final class EventDispatcher {
    private static EventDispatcher instance;

    public final Queue<Request> requestQueue = new ConcurrentLinkedQueue<>();
    public boolean busy;
    public Context appContext;
    public WeakReference<Context> source = new WeakReference<>(null);
    public ItemCallback<TagItem> tagListener;

    public static synchronized EventDispatcher getInstance() {
        if (instance == null) {
            instance = new EventDispatcher();
        }
        return instance;
    }

    /** Drops the queue and its state, as at a new start of the app. */
    public static synchronized void reset() {
        instance = null;
    }

    public void configure(Context context, int tagMode, int impMode, Set<String> publicKeys, int tagLimit, int impLimit) {
        appContext = context.getApplicationContext();
        source = new WeakReference<>(appContext);
        if (tagListener instanceof ActivityTracker.Listener) {
            ActivityTracker.getInstance().listeners.remove(tagListener);
        }
        tagListener = new LifecycleItemListener<>(new ItemCollector<>(tagLimit), new TagCollector(this), tagMode != 1);
    }

    public void processQueue() {
        if (!busy) {
            processNext();
        }
    }

    public void processNext() {
        Request request;
        while ((request = requestQueue.poll()) != null) {
            if (request.send()) {
                busy = true;
                return;
            }
        }
        busy = false;
    }

    public void sendActionHit(Context context, String messageId, String button, int open, String payload) {
        requestQueue.offer(new Request(context, "/push/action",
                json("message_id", messageId, "button", button, "open", open, "payload", payload)));
        processQueue();
    }

    public void sendPublicKey(Context context) {
        String key = context.getSharedPreferences("gcmlib_pref", 0).getString("SHARED_PUSH_PUBLIC", null);
        requestQueue.offer(new Request(context, "/push/key", json("key", key)));
        processQueue();
    }

    /** A JSON object of the given names and values (null values as JSON null). */
    static JSONObject json(Object... namesAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < namesAndValues.length; i += 2) {
                Object value = namesAndValues[i + 1];
                json.put((String) namesAndValues[i], value == null ? JSONObject.NULL : value);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }

    /** One post to the push server: its own fields plus the app key and the device id. */
    public static class Request {
        private final WeakReference<Context> contextRef;
        private final String path;
        final JSONObject fields;

        Request(Context context, String path, JSONObject fields) {
            this.contextRef = new WeakReference<>(context);
            this.path = path;
            this.fields = fields;
        }

        /** Posts the request; true when the queue waits for its answer. */
        boolean send() {
            Context context = contextRef.get();
            if (context == null || !ready(context)) {
                return false;
            }
            try {
                JSONObject body = new JSONObject(fields.toString())
                        .put("appkey", DeviceStore.getAppKey(context)).put("id", DeviceStore.getDeviceId(context));
                ConnectionManager.post(context, path, body, handler(context));
            } catch (JSONException e) {
                return false;
            }
            return waits();
        }

        /** False when there is nothing to send. */
        boolean ready(Context context) {
            return true;
        }

        ResponseHandlerInterface handler(Context context) {
            return new LoggingResponseHandler("Failed to post " + path + ": ");
        }

        boolean waits() {
            return false;
        }
    }

    /** A device update: new details (RegistrationManager), or a retry with the same handler. */
    public static final class DeviceUpdateRequest extends Request {
        private DeviceUpdateHandler handler;

        public DeviceUpdateRequest(Context context, DeviceUpdateHandler handler) {
            super(context, "/push/device/update", new JSONObject());
            this.handler = handler;
        }

        @Override
        boolean ready(Context context) {
            if (handler == null) {
                HashMap<String, String> params = RegistrationManager.changedParams(context);
                if (params.isEmpty() && !TextUtils.isEmpty(DeviceStore.getDeviceId(context))) {
                    return false;
                }
                handler = new DeviceUpdateHandler(context, params);
            }
            for (Map.Entry<String, String> entry : handler.params.entrySet()) {
                try {
                    fields.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    return false;
                }
            }
            return true;
        }

        @Override
        ResponseHandlerInterface handler(Context context) {
            return handler;
        }

        @Override
        boolean waits() {
            return true;
        }
    }

    public static final class EventRequest extends Request {
        public EventRequest(Context context, String type, String event, String value) {
            super(context, "/push/event",
                    json("type", type, "event", event, "value", value, "timestamp", System.currentTimeMillis() / 1000L));
        }
    }

    public static final class InAppDeliveredRequest extends Request {
        public InAppDeliveredRequest(Context context, String messageId) {
            super(context, "/push/inapp/delivered", json("message_id", messageId));
        }
    }

    public static final class RedeemRequest extends Request {
        public RedeemRequest(Context context, String actionId) {
            super(context, "/push/redeem", json("action_id", actionId));
        }

        @Override
        ResponseHandlerInterface handler(Context context) {
            return new RedeemResponseHandler(context);
        }
    }

    public static final class InboxBadgeRequest extends Request {
        private final WeakReference<Activity> activityRef;

        public InboxBadgeRequest(Context context, WeakReference<Activity> activityRef) {
            super(context, "/push/inbox/badge", new JSONObject());
            this.activityRef = activityRef;
        }

        @Override
        ResponseHandlerInterface handler(Context context) {
            return new InboxBadgeHandler(context, activityRef);
        }
    }

    public static final class InboxRefreshRequest extends Request {
        public InboxRefreshRequest(Context context) {
            super(context, "/push/inbox", new JSONObject());
        }

        @Override
        ResponseHandlerInterface handler(Context context) {
            return new InboxMessageHandler(context);
        }
    }

    /** Finished sessions; SessionTracker drops them from its store once the server took them. */
    public static final class SessionsRequest extends Request {
        private final TreeMap<?, ?> sessions;
        private final TreeMap<?, ?> keep;

        public SessionsRequest(Context context, TreeMap<?, ?> sessions, TreeMap<?, ?> keep) {
            super(context, "/push/sessions", new JSONObject());
            this.sessions = sessions;
            this.keep = keep;
        }

        @Override
        boolean ready(Context context) {
            JSONArray list = new JSONArray();
            try {
                for (Object session : sessions.values()) {
                    list.put(new JSONObject(String.valueOf(session)));
                }
                fields.put("sessions", list);
            } catch (JSONException e) {
                return false;
            }
            return true;
        }

        @Override
        ResponseHandlerInterface handler(final Context context) {
            return new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String response) {
                    SessionTracker.uploaded(context, sessions, keep, true);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
                    SessionTracker.uploaded(context, sessions, keep, false);
                }
            };
        }
    }

    /** A batch of tags (user attributes): name, value and time in seconds of each. */
    public final class TagBatch extends Request {
        public TagBatch(WeakReference<Context> source, List<TagItem> items) {
            super(source.get(), "/push/tags", json("tags", tags(items)));
        }
    }

    /** A batch of impressions: campaign id, push id and time in seconds of each. */
    public final class ImpressionBatch extends Request {
        public ImpressionBatch(WeakReference<Context> source, List<ImpressionItem> items) {
            super(source.get(), "/push/impressions", json("impressions", impressions(items)));
        }
    }

    private static JSONArray tags(List<TagItem> items) {
        JSONArray tags = new JSONArray();
        for (TagItem item : items) {
            tags.put(json("timestamp", item.timestamp, "tag", item.tag, "value", item.value));
        }
        return tags;
    }

    private static JSONArray impressions(List<ImpressionItem> items) {
        JSONArray impressions = new JSONArray();
        for (ImpressionItem item : items) {
            impressions.put(json("timestamp", item.timestamp, "campaign_id", item.campaignId, "push_id", item.pushId));
        }
        return impressions;
    }
}
