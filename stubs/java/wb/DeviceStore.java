package wb;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Stand-in for the Xtremepush SDK's preference helpers (not served): only the members the project
 * calls. Everything lives in the "gcmlib_pref" preferences that PushConfig writes.
 */
public final class DeviceStore {
    /** An intent kept for the next activity start or resume to handle. */
    public static Intent heldIntent;

    private DeviceStore() {
    }

    /** Whether the preferences can be read and written through this context. */
    public static boolean isValid(Context context) {
        return context != null;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("gcmlib_pref", 0);
    }

    private static boolean flag(Context context, String key, boolean fallback) {
        return isValid(context) ? prefs(context).getBoolean(key, fallback) : fallback;
    }

    private static String text(Context context, String key, String fallback) {
        return isValid(context) ? prefs(context).getString(key, fallback) : fallback;
    }

    private static void put(Context context, String key, String value) {
        if (isValid(context)) {
            prefs(context).edit().putString(key, value).apply();
        }
    }

    public static boolean isPushEnabled(Context context) {
        return flag(context, "gcm_enabled", false);
    }

    public static boolean isInAppEnabled(Context context) {
        return flag(context, "inapp_enabled", false);
    }

    public static boolean isGeoEnabled(Context context) {
        return flag(context, "geo_enabled", false);
    }

    public static boolean isBeaconEnabled(Context context) {
        return flag(context, "beacon_enabled", false);
    }

    public static boolean isInboxEnabled(Context context) {
        return flag(context, "SHARED_INBOX_ENABLED", false);
    }

    /** The inbox can be fetched once the server has given the device its id. */
    public static boolean isInboxAvailable(Context context) {
        return !TextUtils.isEmpty(getDeviceId(context));
    }

    public static boolean isNotificationDotsEnabled(Context context) {
        return flag(context, "SHARED_NOTIFICATION_DOTS_ENABLED", true);
    }

    public static boolean isEventLogsEnabled(Context context) {
        return flag(context, "shared_event_logs_enabled", false);
    }

    /** Advertising id and referrer are stored only with attributions on. */
    public static boolean canStoreIdentifiers(Context context) {
        return flag(context, "SHARED_ATTRIBUTIONS_ENABLED", false);
    }

    public static void enableClearAll(Context context) {
        if (isValid(context)) {
            prefs(context).edit().putBoolean("SHARED_CLEAR_ALL_ENABLED", true).apply();
        }
    }

    public static void setForeground(Context context, boolean foreground) {
        if (isValid(context)) {
            prefs(context).edit().putBoolean("SHARED_IS_FOREGROUND", foreground).apply();
        }
    }

    /** The id the push server gave this device (saved by ConfigSaver), or "". */
    public static String getDeviceId(Context context) {
        return text(context, "SHARED_DEVICE_ID", "");
    }

    /** The push token the server last accepted. */
    public static String getDeviceToken(Context context) {
        return text(context, "SHARED_SAVED_TOKEN", null);
    }

    public static String getSenderId(Context context) {
        return text(context, "sender_id", text(context, "fallback_sender_id", null));
    }

    public static String getUserId(Context context) {
        return text(context, "SHARED_SAVED_USER_ID", "");
    }

    public static String getDefaultUserId(Context context) {
        return text(context, "SHARED_DEFAULT_USER_ID", "");
    }

    public static String getServerUrl(Context context) {
        return text(context, "server_url", ServerAddress.get());
    }

    public static String getAppKey(Context context) {
        return text(context, "server_app_key", "");
    }

    public static String getInboxIcon(Context context) {
        return text(context, "SHARED_INBOX_ICON", null);
    }

    public static long getInboxBadgeCount(Context context) {
        return isValid(context) ? prefs(context).getLong("SHARED_INBOX_BADGE", 0L) : 0L;
    }

    public static void setInboxBadge(Context context, String badge) {
        long count;
        try {
            count = Long.parseLong(badge.trim());
        } catch (NumberFormatException e) {
            count = 0L;
        }
        if (isValid(context)) {
            prefs(context).edit().putLong("SHARED_INBOX_BADGE", count).apply();
        }
    }

    /** Stores the inbox page and the time (seconds) it was fetched. */
    public static void saveInbox(Context context, String inbox) {
        if (isValid(context)) {
            prefs(context).edit().putString("SHARED_INBOX", inbox)
                    .putLong("SHARED_INBOX_LAST_UPDATED", System.currentTimeMillis() / 1000L).apply();
        }
    }

    public static String getPendingLocations(Context context) {
        return text(context, "SHARED_PENDING_LOCATIONS", null);
    }

    public static String getActiveLocations(Context context) {
        return text(context, "SHARED_ACTIVE_LOCATIONS", null);
    }

    public static void setActiveLocations(Context context, String locations) {
        put(context, "SHARED_ACTIVE_LOCATIONS", locations);
    }
}
