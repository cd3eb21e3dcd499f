package gcm;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import wb.DeviceStore;

/**
 * Stand-in for the Xtremepush SDK's device registration (not served): queues a device update
 * that sends the device's details which differ from the ones the server last accepted (kept by
 * DeviceUpdateHandler as SHARED_SAVED_*), or all of them while the device has no id.
 */
public final class RegistrationManager {
    public static final String LIB_VERSION = "stand-in-1";

    private RegistrationManager() {
    }

    public static void register(Context context, RegisterOnServerHandler holder) {
        EventDispatcher dispatcher = EventDispatcher.getInstance();
        dispatcher.requestQueue.offer(new EventDispatcher.DeviceUpdateRequest(context, null));
        dispatcher.processQueue();
    }

    /** The parameters to send, keyed as DeviceUpdateHandler saves them; empty when all are known. */
    public static HashMap<String, String> changedParams(Context context) {
        Map<String, String[]> now = new HashMap<>();
        now.put("device_id", new String[]{Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID), "SHARED_SAVED_ANDROID_ID"});
        now.put("name", new String[]{Build.MODEL, "SHARED_SAVED_ANDROID_NAME"});
        now.put("device_os", new String[]{"android " + Build.VERSION.RELEASE, "SHARED_SAVED_DEVICE_OS"});
        now.put("timezone", new String[]{TimeZone.getDefault().getID(), "SHARED_SAVED_TIME_ZONE"});
        now.put("language", new String[]{Locale.getDefault().getLanguage(), "SHARED_SAVED_LANGUAGE"});
        now.put("bundle_version", new String[]{versionName(context), "SHARED_SAVED_VERSION_NAME"});
        now.put("lib_version", new String[]{LIB_VERSION, "SHARED_SAVED_LIBRARY_NAME"});
        now.put("push_sender_id", new String[]{DeviceStore.getSenderId(context), "SHARED_SAVED_SENDER_ID"});
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        now.put("carrier_name", new String[]{telephony == null ? null : telephony.getNetworkOperatorName(), "SHARED_SAVED_CARRIER_NAME"});

        boolean registered = !TextUtils.isEmpty(DeviceStore.getDeviceId(context));
        HashMap<String, String> params = new HashMap<>();
        for (Map.Entry<String, String[]> entry : now.entrySet()) {
            String value = entry.getValue()[0];
            String saved = context.getSharedPreferences("gcmlib_pref", 0).getString(entry.getValue()[1], null);
            if (!TextUtils.isEmpty(value) && (!registered || !value.equals(saved))) {
                params.put(entry.getKey(), value);
            }
        }
        return params;
    }

    private static String versionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
