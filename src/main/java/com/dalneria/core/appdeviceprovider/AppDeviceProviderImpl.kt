/*
 * Exposes the Settings.Secure ANDROID_ID as the device UUID, querying the content resolver again
 * on every read of the property.
 */
package com.dalneria.core.appdeviceprovider

import android.content.Context
import android.provider.Settings
import com.dalneria.domain.appdeviceprovider.AppDeviceProvider

class AppDeviceProviderImpl(private val context: Context) : AppDeviceProvider {
    override val deviceUuid: String
        get() = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
}
