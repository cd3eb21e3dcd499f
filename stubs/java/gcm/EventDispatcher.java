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
 * queue until its answer (DeviceUpdateHandler releases it), the others do not wait. Tags and
 * impressions arrive through tagListener / impressionListener and leave in batches (TagCollector,
 * ImpressionCollector): batching mode 1 sends them a while later, 2 only keeps them, any other
 * mode sends each at once.
 */
public final class EventDispatcher {
    private static EventDispatcher instance;

    public final Queue<Request> requestQueue = new ConcurrentLinkedQueue<>();
    public boolean busy;
    public Context appContext;
    public WeakReference<Context> source = new WeakReference<>(null);
    public ItemCallback<TagItem> tagListener;
    public ItemCallback<ImpressionItem> impressionListener;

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
        ConnectionManager.publicKeys = publicKeys;
        tagListener = listener(tagMode, new ItemCollector<>(tagLimit), new TagCollector(this), tagListener);
        impressionListener = listener(impMode, new ItemCollector<>(impLimit), new ImpressionCollector(this), impressionListener);
    }

    private static <T> ItemCallback<T> listener(int mode, ItemCollector<T> collector, ItemFactory factory, ItemCallback<T> previous) {
        if (previous instanceof ActivityTracker.Listener) {
            ActivityTracker.getInstance().listeners.remove(previous);
        }
        if (mode == 2) {
            return new DirectItemListener<>(collector, factory);
        }
        return new LifecycleItemListener<>(collector, factory, mode != 1);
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
        requestQueue.offer(new ActionHitRequest(context, messageId, button, open, payload));
        processQueue();
    }

    public void sendPublicKey(Context context) {
        requestQueue.offer(new PublicKeyRequest(context));
        processQueue();
    }

    /** One post to the push server. */
    public abstract static class Request {
        private final WeakReference<Context> contextRef;
        private final String path;

        Request(Context context, String path) {
            this.contextRef = new WeakReference<>(context);
            this.path = path;
        }

        /** Posts the request; true when the queue waits for its answer. */
        boolean send() {
            Context context = contextRef.get();
            if (context == null) {
                return false;
            }
            JSONObject body = new JSONObject();
            try {
                body.put("appkey", DeviceStore.getAppKey(context));
                body.put("id", DeviceStore.getDeviceId(context));
                if (!fill(context, body)) {
                    return false;
                }
            } catch (JSONException e) {
                return false;
            }
            ConnectionManager.post(context, path, body, handler(context));
            return waits();
        }

        /** Adds the request's own fields; false when there is nothing to send. */
        abstract boolean fill(Context context, JSONObject body) throws JSONException;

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
            super(context, "/push/device/update");
            this.handler = handler;
        }

        @Override
        boolean fill(Context context, JSONObject body) throws JSONException {
            if (handler == null) {
                HashMap<String, String> params = RegistrationManager.changedParams(context);
                if (params.isEmpty() && !TextUtils.isEmpty(DeviceStore.getDeviceId(context))) {
                    return false;
                }
                handler = new DeviceUpdateHandler(context, params);
            }
            for (Map.Entry<String, String> entry : handler.params.entrySet()) {
                body.put(entry.getKey(), entry.getValue());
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
        private final String type;
        private final String event;
        private final String value;

        public EventRequest(Context context, String type, String event, String value) {
            super(context, "/push/event");
            this.type = type;
            this.event = event;
            this.value = value;
        }

        @Override
        boolean fill(Context context, JSONObject body) throws JSONException {
            body.put("type", type).put("event", event).put("value", value == null ? JSONObject.NULL : value)
                    .put("timestamp", System.currentTimeMillis() / 1000L);
            return true;
        }
    }

    public static final class InAppDeliveredRequest extends Request {
        private final String messageId;

        public InAppDeliveredRequest(Context context, String messageId) {
            super(context, "/push/inapp/delivered");
            this.messageId = messageId;
        }

        @Override
        boolean fill(Context context, JSONObject body) throws JSONException {
            body.put("message_id", messageId);
            return true;
        }
    }

    public static final class RedeemRequest extends Request {
        private final String actionId;

        public RedeemRequest(Context context, String actionId) {
            super(context, "/push/redeem");
            this.actionId = actionId;
        }

        @Override
        boolean fill(Context context, JSONObject body) throws JSONException {
            body.put("action_id", actionId);
            return true;
        }

        @Override
        ResponseHandlerInterface handler(Context context) {
            return new RedeemResponseHandler(context);
        }
    }

    public static final class InboxBadgeRequest extends Request {
        private final WeakReference<Activity> activityRef;

        public InboxBadgeRequest(Context context, WeakReference<Activity> activityRef) {
            super(context, "/push/inbox/badge");
            this.activityRef = activityRef;
        }

        @Override
        boolean fill(Context context, JSONObject body) {
            return true;
        }

        @Override
        ResponseHandlerInterface handler(Context context) {
            return new InboxBadgeHandler(context, activityRef);
        }
    }

    public static final class InboxRefreshRequest extends Request {
        public InboxRefreshRequest(Context context) {
            super(context, "/push/inbox");
        }

        @Override
        boolean fill(Context context, JSONObject body) {
            return true;
        }

        @Override
        ResponseHandlerInterface handler(Context context) {
            return new InboxMessageHandler(context);
        }
    }

    static final class ActionHitRequest extends Request {
        private final String messageId;
        private final String button;
        private final int open;
        private final String payload;

        ActionHitRequest(Context context, String messageId, String button, int open, String payload) {
            super(context, "/push/action");
            this.messageId = messageId;
            this.button = button;
            this.open = open;
            this.payload = payload;
        }

        @Override
        boolean fill(Context context, JSONObject body) throws JSONException {
            body.put("message_id", messageId).put("button", button == null ? JSONObject.NULL : button)
                    .put("open", open).put("payload", payload == null ? JSONObject.NULL : payload);
            return true;
        }
    }

    static final class PublicKeyRequest extends Request {
        PublicKeyRequest(Context context) {
            super(context, "/push/key");
        }

        @Override
        boolean fill(Context context, JSONObject body) throws JSONException {
            String key = context.getSharedPreferences("gcmlib_pref", 0).getString("SHARED_PUSH_PUBLIC", null);
            body.put("key", key);
            return key != null;
        }
    }

    /** Finished sessions; SessionTracker drops them from its store once the server took them. */
    public static final class SessionsRequest extends Request {
        private final TreeMap<?, ?> sessions;
        private final TreeMap<?, ?> keep;

        public SessionsRequest(Context context, TreeMap<?, ?> sessions, TreeMap<?, ?> keep) {
            super(context, "/push/sessions");
            this.sessions = sessions;
            this.keep = keep;
        }

        @Override
        boolean fill(Context context, JSONObject body) throws JSONException {
            JSONArray list = new JSONArray();
            for (Object session : sessions.values()) {
                list.put(new JSONObject(String.valueOf(session)));
            }
            body.put("sessions", list);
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

    /** A batch of tags (name, value, timestamp). */
    public final class TagBatch extends Request {
        private final List<TagItem> items;

        public TagBatch(WeakReference<Context> source, List<TagItem> items) {
            super(source.get(), "/push/tags");
            this.items = items;
        }

        @Override
        boolean fill(Context context, JSONObject body) throws JSONException {
            JSONArray tags = new JSONArray();
            for (TagItem item : items) {
                tags.put(new JSONObject().put("timestamp", item.timestamp).put("tag", item.tag)
                        .put("value", item.value == null ? JSONObject.NULL : item.value));
            }
            body.put("tags", tags);
            return true;
        }
    }

    /** A batch of impressions (campaign id, push id, timestamp). */
    public final class ImpressionBatch extends Request {
        private final List<ImpressionItem> items;

        public ImpressionBatch(WeakReference<Context> source, List<ImpressionItem> items) {
            super(source.get(), "/push/impressions");
            this.items = items;
        }

        @Override
        boolean fill(Context context, JSONObject body) throws JSONException {
            JSONArray impressions = new JSONArray();
            for (ImpressionItem item : items) {
                impressions.put(new JSONObject().put("timestamp", item.timestamp)
                        .put("campaign_id", item.campaignId).put("push_id", item.pushId));
            }
            body.put("impressions", impressions);
            return true;
        }
    }
}
