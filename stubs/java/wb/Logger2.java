package wb;

import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the Xtremepush SDK's logger (not served): only the members PushConnector and gcm/
 * call. Debug lines are written when "shared_logs_enabled" is on in "gcmlib_pref"; errors always.
 */
public final class Logger2 {
    public static WeakReference<Context> contextRef;
    public static String tagPrefix = "XP-";
    public static boolean logIntentsEnabled;
    public static boolean eventLogsEnabled;

    private Logger2() {
    }

    public static void d(String tag, String message) {
        Context context = contextRef == null ? null : contextRef.get();
        if (DeviceStore.isValid(context)
                && context.getSharedPreferences("gcmlib_pref", 0).getBoolean("shared_logs_enabled", false)) {
            Log.d(tagPrefix + tag, String.valueOf(message));
        }
    }

    public static void logError(String tag, Throwable error) {
        Log.e(tagPrefix + tag, String.valueOf(error.getMessage()), error);
    }

    public static void logException(String tag, Exception error) {
        logError(tag, error);
    }
}
