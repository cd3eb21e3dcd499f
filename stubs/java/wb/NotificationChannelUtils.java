package wb;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;

/**
 * Stand-in for the Xtremepush SDK's notification channel helper (not served): the default channel
 * "xp_default_channel" and the one without badge dots "xp_nd_channel", named after
 * SHARED_NOTIFICATION_CHANNEL_NAME (or the app's label when that is empty).
 */
public final class NotificationChannelUtils {
    private NotificationChannelUtils() {
    }

    public static boolean channelExists(Context context, String channelId) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        return manager != null && manager.getNotificationChannel(channelId) != null;
    }

    public static void createChannels(Context context) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager == null) {
            return;
        }
        String name = DeviceStore.isValid(context)
                ? context.getSharedPreferences("gcmlib_pref", 0).getString("SHARED_NOTIFICATION_CHANNEL_NAME", null) : null;
        CharSequence label = TextUtils.isEmpty(name) ? context.getApplicationInfo().loadLabel(context.getPackageManager()) : name;
        manager.createNotificationChannel(new NotificationChannel("xp_default_channel", label, NotificationManager.IMPORTANCE_DEFAULT));
        NotificationChannel noDots = new NotificationChannel("xp_nd_channel", label, NotificationManager.IMPORTANCE_DEFAULT);
        noDots.setShowBadge(false);
        manager.createNotificationChannel(noDots);
    }
}
