package bh;

import android.content.Context;

import gcm.EventDispatcher;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import wb.DeviceStore;

/**
 * Stand-in for the Xtremepush SDK's session store (not served). Finished sessions (start second to
 * session JSON) are kept in "gcmlib_pref" under SHARED_SESSIONS; sync mode 0 stores the given
 * map, mode 1 uploads the given sessions and, once the server took them, drops them from the store
 * and adds the last map.
 */
public final class SessionTracker {
    public static long startTime;
    public static WeakReference<Context> contextRef;
    public static int storeLimit = 1000;
    public static boolean active;
    public static boolean uploading;

    private SessionTracker() {
    }

    public static TreeMap<Long, String> loadSessions(WeakReference<Context> reference) {
        TreeMap<Long, String> sessions = new TreeMap<>();
        Context context = reference == null ? null : reference.get();
        String stored = DeviceStore.isValid(context)
                ? context.getSharedPreferences("gcmlib_pref", 0).getString("SHARED_SESSIONS", null) : null;
        if (stored != null) {
            try {
                JSONObject json = new JSONObject(stored);
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    sessions.put(Long.valueOf(key), json.getString(key));
                }
            } catch (JSONException | NumberFormatException e) {
                sessions.clear();
            }
        }
        return sessions;
    }

    public static void sync(int mode, WeakReference<Context> reference, TreeMap<?, ?> upload, TreeMap<?, ?> keep) {
        final Context context = reference == null ? null : reference.get();
        if (!DeviceStore.isValid(context)) {
            return;
        }
        if (mode != 1) {
            store(context, keep);
            return;
        }
        if (upload == null || upload.isEmpty()) {
            return;
        }
        uploading = true;
        EventDispatcher dispatcher = EventDispatcher.getInstance();
        dispatcher.requestQueue.offer(new EventDispatcher.SessionsRequest(context, upload, keep));
        dispatcher.processQueue();
    }

    /** Called by the upload's answer: on success the uploaded sessions leave the store. */
    public static void uploaded(Context context, TreeMap<?, ?> upload, TreeMap<?, ?> keep, boolean success) {
        uploading = false;
        if (success) {
            TreeMap<Long, String> stored = loadSessions(new WeakReference<>(context));
            stored.keySet().removeAll(upload.keySet());
            for (Map.Entry<?, ?> entry : keep.entrySet()) {
                stored.put(((Number) entry.getKey()).longValue(), String.valueOf(entry.getValue()));
            }
            store(context, stored);
        }
    }

    private static void store(Context context, TreeMap<?, ?> sessions) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<?, ?> entry : sessions.entrySet()) {
                json.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        } catch (JSONException e) {
            return;
        }
        context.getSharedPreferences("gcmlib_pref", 0).edit().putString("SHARED_SESSIONS", json.toString()).apply();
    }
}
