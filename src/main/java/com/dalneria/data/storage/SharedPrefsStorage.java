/*
 * KeyValueStorage over a plain SharedPreferences file, opened once in the constructor and returned
 * by every getPreferences call.
 */
package com.dalneria.data.storage;

import android.content.Context;
import android.content.SharedPreferences;

/** {@link KeyValueStorage} on the app's plain preferences file. */
public class SharedPrefsStorage implements KeyValueStorage {
    static final String FILE_NAME = "app_preferences";

    private final SharedPreferences preferences;

    public SharedPrefsStorage(Context context) {
        // MODE_PRIVATE limits the file to this app.
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public SharedPreferences getPreferences() {
        return preferences;
    }
}
