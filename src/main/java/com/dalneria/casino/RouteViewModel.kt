/*
 * Chooses the screen shown after the launch screen and logs app-start analytics. `RouteActivity`
 * calls `onStart` on each start, which sets the device id user property and logs the start events.
 * It calls `startActivity` once update handling is done, and that posts exactly one `Navigation`
 * value for the activity to act on.
 */
package com.dalneria.casino

import com.dalneria.analytics.AppStartAnalytics
import androidx.lifecycle.LiveData
import com.dalneria.configuration.ConfigurationRepository
import com.dalneria.core.base.BaseViewModel
import com.dalneria.domain.appdeviceprovider.AppDeviceProvider
import com.dalneria.presentation.extensions.SingleLiveEvent
import com.dalneria.presentation.extensions.asImmutable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.dalneria.data.storage.KeyValueStorage

@HiltViewModel
class RouteViewModel @Inject constructor(
    private val configRepository: ConfigurationRepository,
    private val prefs: KeyValueStorage,
    private val appStartAnalytics: AppStartAnalytics,
    private val appDeviceProvider: AppDeviceProvider
) : BaseViewModel() {

    /**
     * Written only by `startActivity`. It is exposed as read-only LiveData through `navigation`.
     */
    private val _navigation = SingleLiveEvent<Navigation>()
    val navigation: LiveData<Navigation> = _navigation.asImmutable()

    private fun setAnalyticsData() {
        val deviceUuid = appDeviceProvider.deviceUuid
        appStartAnalytics.tracker.analytics.firebaseAnalytics.setUserProperty("device_id", deviceUuid)
        appStartAnalytics.tracker.logEvent(AppStartAnalytics.Event.AppStart())
        // A missing "firstrun" flag counts as true, so a first run is logged until something else
        // stores false; this class never writes the flag.
        if (prefs.getPreferences().getBoolean("firstrun", true)) {
            appStartAnalytics.tracker.logEvent(AppStartAnalytics.Event.FirstRun())
        }
    }

    fun startActivity() {
        // With a stored cage code the result is `MainScreen`, and without one it is
        // `SelectCageScreen`.
        _navigation.value = when {
            configRepository.hasCageCode() -> Navigation.MainScreen
            else -> Navigation.SelectCageScreen
        }
    }

    fun onStart() {
        setAnalyticsData()
    }

    sealed class Navigation {
        object MainScreen : Navigation()
        object SelectCageScreen : Navigation()
    }
}
