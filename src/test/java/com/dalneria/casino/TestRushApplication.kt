package com.dalneria.casino

import android.provider.Settings

/**
 * The app as Robolectric starts it in tests (Robolectric picks up a Test-prefixed application class):
 * the emulated device gets the ANDROID_ID a real device has before RushApplication starts.
 */
class TestRushApplication : RushApplication() {
    override fun onCreate() {
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        super.onCreate()
    }
}
