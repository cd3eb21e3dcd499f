package config;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import wb.Logger2;

/**
 * Stand-in for the Xtremepush SDK's handling of the device update answer (not served): the answer
 * is kept whole under SHARED_SERVER_CONFIG and its "id" becomes the device id (SHARED_DEVICE_ID).
 */
public final class ConfigSaver {
    private ConfigSaver() {
    }

    public static void save(Context context, String content) {
        SharedPreferences.Editor editor = context.getSharedPreferences("gcmlib_pref", 0).edit();
        editor.putString("SHARED_SERVER_CONFIG", content);
        try {
            String id = new JSONObject(content).optString("id", "");
            if (!id.isEmpty()) {
                editor.putString("SHARED_DEVICE_ID", id);
            }
        } catch (JSONException e) {
            Logger2.logError("ConfigSaver", e);
        }
        editor.apply();
    }
}
