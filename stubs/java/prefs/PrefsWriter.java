package prefs;

import android.content.Context;

/** Stand-in for the Xtremepush SDK's preference writer (not served). */
public final class PrefsWriter {
    private PrefsWriter() {
    }

    public static void putString(Context context, String name, int mode, String key, String value) {
        context.getSharedPreferences(name, mode).edit().putString(key, value).apply();
    }
}
