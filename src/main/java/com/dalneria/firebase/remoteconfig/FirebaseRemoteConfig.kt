/*
 * Wraps Firebase Remote Config to expose a Datadog RUM sampling rate and a crash-report switch.
 * Construction installs defaults from an XML resource, sets the minimum fetch interval and starts
 * fetchAndActivate without waiting on any of them, so the getters return default or previously
 * activated values until a fetch completes.
 */
package com.dalneria.firebase.remoteconfig

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.dalneria.casino.R

class FirebaseRemoteConfig {
    private val remoteConfig: com.google.firebase.remoteconfig.FirebaseRemoteConfig = Firebase.remoteConfig

    init {
        with(remoteConfig) {
            setDefaultsAsync(R.xml.remote_config_defaults)
            setConfigSettingsAsync(getConfigSettings())
            fetchAndActivate()
        }
    }

    private fun getConfigSettings(): FirebaseRemoteConfigSettings =
        remoteConfigSettings { minimumFetchIntervalInSeconds = MINIMUM_FETCH_INTERVAL_IN_SECONDS }

    /**
     * The value is read as a Double and narrowed to Float.
     */
    val datadogSamplingRate: Float
        get() = remoteConfig.getDouble(REMOTE_CONFIG_KEY_DATADOG_RUM_SAMPLING_RATE).toFloat()

    val isDataDogCrashReportsEnable: Boolean
        get() = remoteConfig.getBoolean(REMOTE_CONFIG_KEY_DATADOG_CRASH_REPORTS_ENABLE)

    companion object {
        // Fetched values younger than 3600 seconds (one hour) are reused instead of being
        // requested again.
        private const val MINIMUM_FETCH_INTERVAL_IN_SECONDS = 3600L
        private const val REMOTE_CONFIG_KEY_DATADOG_RUM_SAMPLING_RATE = "datadog_rum_sampling_rate"
        private const val REMOTE_CONFIG_KEY_DATADOG_CRASH_REPORTS_ENABLE = "datadog_crash_reports_enabled"
    }
}
