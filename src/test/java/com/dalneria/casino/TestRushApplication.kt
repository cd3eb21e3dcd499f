package com.dalneria.casino

import android.provider.Settings
import com.dalneria.standin.keystore.SoftwareAndroidKeyStore

/**
 * The app as Robolectric starts it in tests (Robolectric picks up a Test-prefixed application class):
 * the emulated device gets the ANDROID_ID and the AndroidKeyStore a real device has before RushApplication starts, and a test
 * class that sets [CHOSEN_CAGE] starts from a jurisdiction the user chose earlier.
 */
class TestRushApplication : RushApplication() {
    override fun onCreate() {
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        SoftwareAndroidKeyStore.install()
        SoftwareAndroidKeyStore.forgetAllKeys()
        System.getProperty(CHOSEN_CAGE)?.let {
            getSharedPreferences("app_preferences", MODE_PRIVATE).edit().putString("pref_key_cage", it).commit()
        }
        super.onCreate()
    }

    companion object {
        const val CHOSEN_CAGE = "test.chosen.cage"
    }
}
