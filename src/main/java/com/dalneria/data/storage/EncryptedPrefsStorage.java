/*
 * KeyValueStorage over an EncryptedSharedPreferences file: keys are encrypted with AES256-SIV and
 * values with AES256-GCM, under an AES256-GCM MasterKey from the Android keystore. The key and
 * file are set up on the first getPreferences call and reused after; every default read or write
 * method of KeyValueStorage goes through that call.
 */
package com.dalneria.data.storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * {@link KeyValueStorage} whose keys and values are encrypted with a key kept in the Android
 * keystore (the saved login credentials). The file is opened on first use.
 */
public class EncryptedPrefsStorage implements KeyValueStorage {
    static final String FILE_NAME = "encrypted_preferences";

    private final Context context;
    private SharedPreferences preferences;

    public EncryptedPrefsStorage(Context context) {
        // Keeping the application context stops this long-lived store from holding an activity;
        // the given context is used only when no application context is returned.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public synchronized SharedPreferences getPreferences() {
        if (preferences == null) {
            try {
                MasterKey masterKey = new MasterKey.Builder(context)
                        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                        .build();
                preferences = EncryptedSharedPreferences.create(
                        context,
                        FILE_NAME,
                        masterKey,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            } catch (GeneralSecurityException | IOException e) {
                // A key or file failure becomes an unchecked exception, so any read or write
                // through this store can throw; preferences stays null and the next call tries
                // again.
                throw new IllegalStateException("Cannot open the encrypted preferences", e);
            }
        }
        return preferences;
    }
}
