package com.dalneria.casino

import android.content.Context
import com.datadog.android.Datadog
import com.dalneria.buildconfig.BuildConfigProvider
import com.dalneria.domain.appdeviceprovider.AppDeviceProvider
import com.dalneria.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Starts Datadog monitoring with the sampling rate and crash reporting that Remote Config gives,
 * and keeps the monitored user in step with the logged-in player.
 */
class DatadogConfigurator(
    private val context: Context,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val appDeviceProvider: AppDeviceProvider,
    private val buildConfigProvider: BuildConfigProvider
) {
    fun create() {
        Datadog.initialize(
            context,
            if (buildConfigProvider.isDebuggingEnabled()) ENV_DEBUG else BuildConfig.FLAVOR,
            firebaseRemoteConfig.datadogSamplingRate,
            firebaseRemoteConfig.isDataDogCrashReportsEnable
        )
    }

    fun updateUserInfo(playerId: String?) {
        Datadog.setUserInfo(playerId, mapOf(KEY_DEVICE_ID to appDeviceProvider.deviceUuid))
    }

    private companion object {
        const val ENV_DEBUG = "debug"
        const val KEY_DEVICE_ID = "device_id"
    }
}
